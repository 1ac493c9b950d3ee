/*
 * Wraps the top-level category list, an array of CatArray, on top of the GenralParam fields.
 */
package cc.quatavel.haohaitao.define;

public class Cat extends GenralParam {

	private CatArray[] catArray;

	public CatArray[] getCatArray() {
		return catArray;
	}

	public void setCatArray(CatArray[] cats) {
		catArray = cats;
	}

}
