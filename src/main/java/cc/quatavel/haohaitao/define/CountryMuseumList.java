package cc.quatavel.haohaitao.define;

/**
 * Groups countries by continent as one ContinentArray array, added to GenralParam's fields through
 * a plain getter and setter.
 */
public class CountryMuseumList extends GenralParam {
	private ContinentArray[] continentArray;

	public ContinentArray[] getContinentArray() {
		return continentArray;
	}

	public void setContinentArray(ContinentArray[] continentArray) {
		this.continentArray = continentArray;
	}

}
