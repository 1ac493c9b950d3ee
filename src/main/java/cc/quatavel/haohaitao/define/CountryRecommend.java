/*
 * Holds a flat array of recommended countries on top of GenralParam's fields, exposed only through
 * a getter and setter.
 */
package cc.quatavel.haohaitao.define;

public class CountryRecommend extends GenralParam {
	/**
	 * msg loaded result
	 */
	private CountryArray[] countryArray;

	public CountryArray[] getCountryArray() {
		return countryArray;
	}

	public void setCountryArray(CountryArray[] countryArray) {
		this.countryArray = countryArray;
	}

}
