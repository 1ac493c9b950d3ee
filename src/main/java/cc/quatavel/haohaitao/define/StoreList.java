package cc.quatavel.haohaitao.define;

/**
 * Paged store list. storeArray is null until it is set.
 */
public class StoreList extends PagingParam {
	/**
	 * @return the storeArray
	 */
	public StoreArray[] getStoreArray() {
		return storeArray;
	}
	/**
	 * @param storeArray the storeArray to set
	 */
	public void setStoreArray(StoreArray[] storeArray) {
		this.storeArray = storeArray;
	}
	private StoreArray[] storeArray;
}
