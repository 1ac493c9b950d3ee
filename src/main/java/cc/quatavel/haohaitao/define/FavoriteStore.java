/*
 * Describes one saved store in a user's favorites: its id, name, logo, banner, the favorite
 * record's own id and an activity title. All of them are plain strings behind getters and setters.
 */
package cc.quatavel.haohaitao.define;

/***
 * 店铺收藏
 * 
 * 
 */
public class FavoriteStore {

	/** 活动名称 **/
	private String activityTitle;
	/** 收藏编号 **/
	private String favoriteId;
	/** logo **/
	private String img;
	/**
	 * Every field here starts null; unlike some classes in this package, none has a default value.
	 */
	private String name;
	private String storeBanner;
	/** 店铺编号 **/
	private String storeId;

	/** * 活动名称 */
	public String getActivityTitle() {
		return activityTitle;
	}

	/** * 收藏编号 */
	public String getFavoriteId() {
		return favoriteId;
	}

	/** * logo */
	public String getImg() {
		return img;
	}

	/** * 店铺名 */
	public String getName() {
		return name;
	}

	/** 店铺banner地址 */
	public String getStoreBanner() {
		return storeBanner;
	}

	/** * 店铺编号 */
	public String getStoreId() {
		return storeId;
	}

	/** * 活动名称 */
	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	/** * 收藏编号 */
	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	/** * logo */
	public void setImg(String img) {
		this.img = img;
	}

	/** * 店铺名 */
	public void setName(String name) {
		this.name = name;
	}

	/** 店铺banner地址 */
	public void setStoreBanner(String storeBanner) {
		this.storeBanner = storeBanner;
	}

	/** * 店铺编号 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

}
