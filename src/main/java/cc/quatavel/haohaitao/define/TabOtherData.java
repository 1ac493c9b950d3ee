package cc.quatavel.haohaitao.define;

/**
 * Holds one TabBotton per bottom tab plus the top and bottom base map strings. Every field stays
 * null until its setter runs, except status, which starts at 0.
 */
public class TabOtherData {

	private TabBotton category_icon;
	private TabBotton home_icon;
	private TabBotton hotproduct_icon;
	private TabBotton my_icon;
	private TabBotton shoppingcart_icon;
	private String bottom_base_map;
	private String top_base_map;

	private int status = 0;

	/**
	 * @return the bottom_base_map
	 */
	public String getBottom_base_map() {
		return bottom_base_map;
	}

	/**
	 * @return the category_icon
	 */
	public TabBotton getCategory_icon() {
		return category_icon;
	}

	/**
	 * @return the home_icon
	 */
	public TabBotton getHome_icon() {
		return home_icon;
	}

	/**
	 * @return the hotproduct_icon
	 */
	public TabBotton getHotproduct_icon() {
		return hotproduct_icon;
	}

	/**
	 * @return the my_icon
	 */
	public TabBotton getMy_icon() {
		return my_icon;
	}

	/**
	 * @return the shoppingcart_icon
	 */
	public TabBotton getShoppingcart_icon() {
		return shoppingcart_icon;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return the top_base_map
	 */
	public String getTop_base_map() {
		return top_base_map;
	}

	/**
	 * @param bottom_base_map the bottom_base_map to set
	 */
	public void setBottom_base_map(String bottom_base_map) {
		this.bottom_base_map = bottom_base_map;
	}

	/**
	 * @param category_icon the category_icon to set
	 */
	public void setCategory_icon(TabBotton category_icon) {
		this.category_icon = category_icon;
	}

	/**
	 * @param home_icon the home_icon to set
	 */
	public void setHome_icon(TabBotton home_icon) {
		this.home_icon = home_icon;
	}

	/**
	 * @param hotproduct_icon the hotproduct_icon to set
	 */
	public void setHotproduct_icon(TabBotton hotproduct_icon) {
		this.hotproduct_icon = hotproduct_icon;
	}

	/**
	 * @param my_icon the my_icon to set
	 */
	public void setMy_icon(TabBotton my_icon) {
		this.my_icon = my_icon;
	}

	/**
	 * @param shoppingcart_icon the shoppingcart_icon to set
	 */
	public void setShoppingcart_icon(TabBotton shoppingcart_icon) {
		this.shoppingcart_icon = shoppingcart_icon;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param top_base_map the top_base_map to set
	 */
	public void setTop_base_map(String top_base_map) {
		this.top_base_map = top_base_map;
	}
}
