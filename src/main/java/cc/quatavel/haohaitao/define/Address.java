/*
 * Serializable shipping address bean with plain getters and setters and no checks. Province, city
 * and region each carry an int id and a name; province and city also carry a code, while region
 * has none. The flags cardIsValid and isDefault are ints. The isDefault getter returns int, not
 * boolean, so it must be compared with 1 rather than used directly as a condition.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {

	// 地址id
	private String addressId;
	// 收货人
	private String name;
	// 手机
	private String mobile;
	// 电话
	private String tel;
	// 详细地址
	private String address;
	// 省id
	private int provinceId;
	// 省
	private String provinceName;
	// 省代码
	private String provinceCode;
	// 市id
	private int cityId;
	// 市
	private String cityName;
	// 市代码
	private String cityCode;
	// 区id
	private int regionId;
	// 区
	private String regionName;
	// 邮编
	private String zipCode;
	// 身份证号
	private String cardId;
	// 身份证是否有效 (1 有效)
	private int cardIsValid;
	// 是否默认地址 (1 默认)
	private int isDefault;

	/**
	 * All fields start as null or 0 until set, and there is no constructor beyond the default one.
	 */
	public String getAddressId() {
		return addressId;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getCardId() {
		return cardId;
	}

	public int getCardIsValid() {
		return cardIsValid;
	}

	public int isDefault() {
		return isDefault;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	/**
	 * Any int is stored as given; nothing limits the card flag to 0 or 1.
	 */
	public void setCardIsValid(int cardIsValid) {
		this.cardIsValid = cardIsValid;
	}

	/**
	 * Any int is stored as given; nothing limits the default flag to 0 or 1.
	 */
	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}
}
