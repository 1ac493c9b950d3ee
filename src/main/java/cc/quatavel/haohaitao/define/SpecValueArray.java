package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * One selectable spec value. isChecked starts false and changes only through setChecked. With no
 * serialVersionUID declared, changing fields alters the computed one and breaks reading of older
 * serialized data.
 */
@SuppressWarnings("serial")
public class SpecValueArray implements Serializable{
	private String specValueId;
	private String specId;
	private String specValue;
	private String specImage;
	private boolean isChecked = false;
	/**
	 * @return the specValueId
	 */
	public String getSpecValueId() {
		return specValueId;
	}
	/**
	 * @return the specId
	 */
	public String getSpecId() {
		return specId;
	}
	/**
	 * @return the specValue
	 */
	public String getSpecValue() {
		return specValue;
	}
	/**
	 * @return the specImage
	 */
	public String getSpecImage() {
		return specImage;
	}
	/**
	 * @return the isChecked
	 */
	public boolean isChecked() {
		return isChecked;
	}
	/**
	 * @param isChecked the isChecked to set
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	/**
	 * @param specValueId the specValueId to set
	 */
	public void setSpecValueId(String specValueId) {
		this.specValueId = specValueId;
	}
	/**
	 * @param specId the specId to set
	 */
	public void setSpecId(String specId) {
		this.specId = specId;
	}
	/**
	 * @param specValue the specValue to set
	 */
	public void setSpecValue(String specValue) {
		this.specValue = specValue;
	}
	/**
	 * @param specImage the specImage to set
	 */
	public void setSpecImage(String specImage) {
		this.specImage = specImage;
	}
	
	
	
}
