/*
 * Serializable top-level category with a name, id, image, hasChildren flag and child Cat1Array
 * entries. It exposes the id and the image under more than one accessor name.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class CatArray implements Serializable{
	private String catName;
	private String catId;
	private String catImage;
	private boolean hasChildren;
	
	private Cat1Array[] cat1Array;
	
	
	/**
	 * getCartId/setCartId and getCatId/setCatId all read and write the same catId field, so either
	 * pair sees the other's changes.
	 */
	public String getCartId() {
		return catId;
	}

	public Cat1Array[] getCat1Array() {
		return cat1Array;
	}
	
	public String getCatId() {
		return catId;
	}

	public String getCatName() {
		return catName;
	}

	/**
	 * getImg and setImg map to the field catImage.
	 */
	public String getImg() {
		return catImage;
	}
	public boolean isHasChildren() {
		return hasChildren;
	}

	public void setCartId(String catId) {
		this.catId = catId;
	}
	
	public void setCat1Array(Cat1Array[] array) {
		cat1Array = array;
	}
	
	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public void setImg(String img) {
		this.catImage = img;
	}
}
