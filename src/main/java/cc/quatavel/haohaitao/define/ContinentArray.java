/*
 * Describes one continent by id and local name together with the countries under it, forming the
 * upper tier of a continent-to-country tree through plain getters and setters.
 */
package cc.quatavel.haohaitao.define;

public class ContinentArray {

	/**
	 * Each element is a CountryArray carrying one country's flag image, name and id.
	 */
	private CountryArray[] countryArray;
	private String localName;
	private String regionId;

	public CountryArray[] getCountryArray() {
		return countryArray;
	}

	/** 洲名称 **/
	public String getLocalName() {
		return localName;
	}

	/** 洲编号 **/
	public String getRegionId() {
		return regionId;
	}

	public void setCountryArray(CountryArray[] countryArray) {
		this.countryArray = countryArray;
	}

	/** 洲名称 **/
	public void setLocalName(String localName) {
		this.localName = localName;
	}

	/** 洲编号 **/
	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

}
