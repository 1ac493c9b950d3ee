package com.baidu.location;

/** Stand-in for Baidu location's address of a fix. */
public class Address {
	public final String province;
	public final String city;
	public final String district;

	Address(String province, String city, String district) {
		this.province = province;
		this.city = city;
		this.district = district;
	}
}
