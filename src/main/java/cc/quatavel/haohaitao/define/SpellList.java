package cc.quatavel.haohaitao.define;

/**
 * Paged list of group goods. groupArray stays null until it is set.
 */
public class SpellList extends PagingParam {
	/**
	 * @return the groupArray
	 */
	public GoodsArray[] getGroupArray() {
		return groupArray;
	}
	/**
	 * @param groupArray the groupArray to set
	 */
	public void setGroupArray(GoodsArray[] groupArray) {
		this.groupArray = groupArray;
	}
	private GoodsArray[] groupArray;

}
