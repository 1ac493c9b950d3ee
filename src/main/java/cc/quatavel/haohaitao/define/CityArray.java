/*
 * One city of the address dictionary: its id, name and code, plus the array of its districts. Each
 * city sits inside a ProvinceArray.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 市
 */
public class CityArray implements Serializable {

	// 市id
	private int cityId;
	// 市名
	private String cityName;
	// 市代码
	private String cityCode;
	// 区
	private RegoinArray[] regoinArray;

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	/**
	 * AreaItemClickListener2 reads district ids and zip codes from this array by tapped row
	 * position, so a null array here breaks that lookup.
	 */
	public RegoinArray[] getRegoinArray() {
		return regoinArray;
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

	public void setRegoinArray(RegoinArray[] regoinArray) {
		this.regoinArray = regoinArray;
	}
}
