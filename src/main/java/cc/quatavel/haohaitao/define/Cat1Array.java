/*
 * Serializable second-tier category with a name, id, a hasChildren flag and its child Cat2Array
 * entries. hasChildren is stored on its own and is never computed from cat2Array.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class Cat1Array implements Serializable{
	
	private String catName;
	private String catId;
	private boolean hasChildren;
	private Cat2Array[] cat2Array;

	/**
	 * getCartId and setCartId read and write the catId field.
	 */
	public String getCartId() {
		return catId;
	}

	public Cat2Array[] getCat2Array() {
		return cat2Array;
	}

	public String getCatName() {
		return catName;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	public void setCartId(String catId) {
		this.catId = catId;
	}

	public void setCat2Array(Cat2Array[] cat2Array) {
		this.cat2Array = cat2Array;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

}
