/*
 * One selectable attribute value with category, prop, brand, name, URL and price, plus a checked
 * flag. The flag lets the UI mark which values the user has chosen.
 */
package cc.quatavel.haohaitao.define;

public class AttrValue {

	/**
	 * catId, prop, brandId and price start as "" and isCheck starts as false, so an untouched
	 * instance reads as empty and unselected.
	 */
	private String catId = "";
	private String prop = "";
	private String brandId = "";
	private String name;
	private String url;
	private String price = "";
	private boolean isCheck = false;

	public String getBrandId() {
		return brandId;
	}

	/**
	 * getCartId and setCartId read and write the catId field.
	 */
	public String getCartId() {
		return catId;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getProp() {
		return prop;
	}

	public String getUrl() {
		return url;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setCartId(String catId) {
		this.catId = catId;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProp(String prop) {
		this.prop = prop;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
