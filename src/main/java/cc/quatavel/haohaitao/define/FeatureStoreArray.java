/*
 * Pairs a featured store's banner image with its store id; both are strings behind plain getters
 * and setters, and both start null.
 */
package cc.quatavel.haohaitao.define;

public class FeatureStoreArray {
	/**
	 * image storeId
	 */

	private String image;
	private String storeId;

	/** 特卖店铺banner **/
	public String getImage() {
		return image;
	}

	/** 特卖商家id **/
	public String getStoreId() {
		return storeId;
	}

	/** 特卖店铺banner **/
	public void setImage(String image) {
		this.image = image;
	}

	/** 特卖商家id **/
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

}
