/*
 * Carries a country page's advert array and country array on top of GenralParam's fields; both
 * arrays stay null until their setters run.
 */
package cc.quatavel.haohaitao.define;

public class CountryMuseum extends GenralParam {

	/**
	 * msg adv_pic title tags loaded result seo
	 */
	private AdvArray[] advArray;
	private CountryArray[] countryArray;

	public AdvArray[] getAdvArray() {
		return advArray;
	}

	/** 国家的数组 **/
	public CountryArray[] getCountryArray() {
		return countryArray;
	}

	public void setAdvArray(AdvArray[] advArray) {
		this.advArray = advArray;
	}

	/** 国家的数组 **/
	public void setCountryArray(CountryArray[] countryArray) {
		this.countryArray = countryArray;
	}

}
