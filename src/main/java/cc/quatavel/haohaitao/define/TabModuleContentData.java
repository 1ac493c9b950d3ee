package cc.quatavel.haohaitao.define;

/**
 * The accessors keep the underscore, so the bean property is other_data. brief, title and
 * other_data all stay null until they are set.
 */
public class TabModuleContentData {

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the other_data
	 */
	public TabOtherData getOther_data() {
		return other_data;
	}

	/**
	 * @param other_data
	 *            the other_data to set
	 */
	public void setOther_data(TabOtherData other_data) {
		this.other_data = other_data;
	}

	/**
	 * @param brief
	 *            the brief to set
	 */
	public void setBrief(String brief) {
		this.brief = brief;
	}



	/**
	 * @return the brief
	 */
	public String getBrief() {
		return brief;
	}

	private String brief;
	private String title;
	private TabOtherData other_data;
	
	
}
