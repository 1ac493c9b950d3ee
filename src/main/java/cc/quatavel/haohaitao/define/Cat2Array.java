/*
 * Serializable leaf category holding only an id and a name.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class Cat2Array implements Serializable{

	private String catId;

	private String catName;

	/**
	 * An explicit no-argument constructor, so instances can be created empty and filled through
	 * the setters.
	 */
	public Cat2Array() {

	}

	public String getCartId() {
		return catId;
	}

	public String getCatName() {
		return catName;
	}

	public void setCartId(String catId) {
		this.catId = catId;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

}
