/*
 * Holds one page of favorited stores as FavoriteStore objects, alongside the paging fields
 * PagingParam supplies.
 */
package cc.quatavel.haohaitao.define;

/***
 * 店铺收藏 列表
 * 
 * 
 */
public class FavoriteStoreList extends PagingParam {

	private FavoriteStore[] storeArray;

	public FavoriteStore[] getStoreArray() {
		return storeArray;
	}

	public void setStoreArray(FavoriteStore[] storeArray) {
		this.storeArray = storeArray;
	}

}
