/*
 * Serializable holder for a picked province, city and area. Each level carries a display name, and
 * the province and city also carry a code. Each level has an int id, which is 0 until set, while
 * unset string fields stay null. cardIsValid and zipCode ride along with the chosen region.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class AreaPick implements Serializable{
	
	private String province;
    private String city;
    private String area;
    private int provinceId;
    private int cityId;
    private int areaId;
    private String provinceCode;
    private String cityCode;
    // 有效性
    private int cardIsValid;
	public String getArea() {
		return area;
	}
	public int getAreaId() {
		return areaId;
	}
	public int getCardIsValid() {
		return cardIsValid;
	}
	public String getCity() {
		return city;
	}
	public String getCityCode() {
		return cityCode;
	}
	public int getCityId() {
		return cityId;
	}
	public String getProvince() {
		return province;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public int getProvinceId() {
		return provinceId;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	public void setCardIsValid(int cardIsValid) {
		this.cardIsValid = cardIsValid;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	/**
	 * zipCode is declared after its accessors; field position has no effect on behaviour in Java.
	 */
	private String zipCode;
}
