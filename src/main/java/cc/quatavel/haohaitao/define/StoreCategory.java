package cc.quatavel.haohaitao.define;

/**
 * Category list response. categoryArray is null until it is set.
 */
public class StoreCategory  extends GenralParam {
	/**
	 * @return the categoryArray
	 */
	public StoreCategoryArray[] getCategoryArray() {
		return categoryArray;
	}

	/**
	 * @param categoryArray the categoryArray to set
	 */
	public void setCategoryArray(StoreCategoryArray[] categoryArray) {
		this.categoryArray = categoryArray;
	}

	private StoreCategoryArray[] categoryArray;
}
