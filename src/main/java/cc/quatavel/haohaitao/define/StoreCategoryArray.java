package cc.quatavel.haohaitao.define;

/**
 * One category and its subcategories. childrenArray and scName stay null until they are set, so
 * check childrenArray before iterating.
 */
public class StoreCategoryArray {
	/**
	 * @return the scId
	 */
	public String getScId() {
		return scId;
	}

	/**
	 * @return the childrenArray
	 */
	public StoreChildrenArray[] getChildrenArray() {
		return childrenArray;
	}

	/**
	 * @param childrenArray the childrenArray to set
	 */
	public void setChildrenArray(StoreChildrenArray[] childrenArray) {
		this.childrenArray = childrenArray;
	}

	/**
	 * @param scId the scId to set
	 */
	public void setScId(String scId) {
		this.scId = scId;
	}

	private String scId; //类目Id
	private StoreChildrenArray[] childrenArray; //子类目列表
	
	
	/**
	 * @return the scName
	 */
	public String getScName() {
		return scName;
	}

	/**
	 * @param scName the scName to set
	 */
	public void setScName(String scName) {
		this.scName = scName;
	}

	private String scName; //类目名称
}
