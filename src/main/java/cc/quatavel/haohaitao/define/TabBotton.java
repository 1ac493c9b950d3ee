package cc.quatavel.haohaitao.define;

/**
 * Tab button style. Colors and material values are held as raw strings, and nothing here parses or
 * validates them. Every field stays null until it is set.
 */
public class TabBotton {
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * @return the normalcolor
	 */
	public String getNormalcolor() {
		return normalcolor;
	}
	/**
	 * @param normalcolor the normalcolor to set
	 */
	public void setNormalcolor(String normalcolor) {
		this.normalcolor = normalcolor;
	}
	/**
	 * @return the activecolor
	 */
	public String getActivecolor() {
		return activecolor;
	}
	/**
	 * @param activecolor the activecolor to set
	 */
	public void setActivecolor(String activecolor) {
		this.activecolor = activecolor;
	}
	/**
	 * @return the normalmaterial
	 */
	public String getNormalmaterial() {
		return normalmaterial;
	}
	/**
	 * @param normalmaterial the normalmaterial to set
	 */
	public void setNormalmaterial(String normalmaterial) {
		this.normalmaterial = normalmaterial;
	}
	/**
	 * @return the selectedmaterial
	 */
	public String getSelectedmaterial() {
		return selectedmaterial;
	}
	/**
	 * @param selectedmaterial the selectedmaterial to set
	 */
	public void setSelectedmaterial(String selectedmaterial) {
		this.selectedmaterial = selectedmaterial;
	}
	private String  text;
	private String  normalcolor;
	private String  activecolor;
	private String  normalmaterial;
	private String  selectedmaterial;
	
}
