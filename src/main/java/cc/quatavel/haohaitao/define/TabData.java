package cc.quatavel.haohaitao.define;

/**
 * The bean property is "data", while the backing field is module_content_data.
 */
public class TabData {
	/**
	 * @return the module_content_data
	 */
	public TabModuleContentData getData() {
		return module_content_data;
	}
	/**
	 * @param module_content_data the module_content_data to set
	 */
	public void setData(TabModuleContentData module_content_data) {
		this.module_content_data = module_content_data;
	}
	private TabModuleContentData module_content_data;
	
}
