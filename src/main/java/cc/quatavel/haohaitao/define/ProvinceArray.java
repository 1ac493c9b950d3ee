/*
 * Top level of the address dictionary: one province with its id, name and code, plus its cities,
 * each city holding its districts.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 省
 */
public class ProvinceArray implements Serializable {

	// 省id
	private int provinceId;
	// 省名
	private String provinceName;
	// 省代码
	private String provinceCode;
	// 市
	private CityArray[] cityArray;

	/**
	 * Returns an int, while Login keeps provinceId as a String, so moving the value between them
	 * needs a conversion.
	 */
	public int getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	/**
	 * AreaItemClickListener2 indexes this array by tapped row position, so its order must match
	 * the rows shown.
	 */
	public CityArray[] getCityArray() {
		return cityArray;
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

	public void setCityArray(CityArray[] cityArray) {
		this.cityArray = cityArray;
	}
}
