package cc.quatavel.haohaitao.define;

/**
 * Tab response wrapper. data is null until it is set.
 */
public class TabJson extends GenralParam{
	/**
	 * @return the data
	 */
	public TabData getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(TabData data) {
		this.data = data;
	}

	private TabData data;
	
}
