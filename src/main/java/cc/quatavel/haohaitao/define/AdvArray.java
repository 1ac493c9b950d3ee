/*
 * Serializable bean for one advertising slot, made only of String fields with plain getters and
 * setters. Several fields overlap in meaning: name and advName, type and advType, and five image
 * fields (image, img, advImg, imageUrl, advImgUrl). Each is stored and returned independently,
 * with no fallback from one to another. A caller must read the field the data source actually
 * filled, because the others stay null. Because the class is Serializable, every field type here
 * is a String, which keeps the whole object serializable.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class AdvArray implements Serializable{
	
	/**
	 * name and advName are separate fields; setting one leaves the other untouched.
	 */
	private String name;
    private String url;
    private String type;
    /**
     * image, img, advImg, imageUrl and advImgUrl never fall back to each other; an unset one
     * returns null.
     */
    private String image;
    private String valueId;
    private String advId;
    private String advName;
    private String advType;
    private String advValue;
    private String advImg;
    private String img;
    
    /**
     * The price is kept as text, so no arithmetic or formatting happens here; callers must parse
     * it themselves.
     */
    private String advPrice;
    private String advPriceName;
    private String imageUrl;
    private String advImgUrl;
    private String advStoreType;
    
    
	public String getAdvStoreType() {
		return advStoreType;
	}
	public void setAdvStoreType(String advStoreType) {
		this.advStoreType = advStoreType;
	}
	public String getAdvId() {
		return advId;
	}
	public String getAdvImg() {
		return advImg;
	}
	public String getAdvImgUrl() {
		return advImgUrl;
	}
	public String getAdvName() {
		return advName;
	}
	public String getAdvPrice() {
		return advPrice;
	}
	public String getAdvPriceName() {
		return advPriceName;
	}
	public String getAdvType() {
		return advType;
	}
	public String getAdvValue() {
		return advValue;
	}
	public String getImage() {
		return image;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	public String getImg() {
		return img;
	}
	
	
	public String getName() {
		return name;
	}
	public String getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public String getValueId() {
		return valueId;
	}
	public void setAdvId(String advId) {
		this.advId = advId;
	}
	public void setAdvImg(String advImg) {
		this.advImg = advImg;
	}
	public void setAdvImgUrl(String advImgUrl) {
		this.advImgUrl = advImgUrl;
	}
	public void setAdvName(String advName) {
		this.advName = advName;
	}
	public void setAdvPrice(String advPrice) {
		this.advPrice = advPrice;
	}
	public void setAdvPriceName(String advPriceName) {
		this.advPriceName = advPriceName;
	}
	public void setAdvType(String advType) {
		this.advType = advType;
	}
	public void setAdvValue(String advValue) {
		this.advValue = advValue;
	}
	public void setImage(String image) {
		this.image = image;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setImg(String img) {
		this.img = img;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setValueId(String valueId) {
		this.valueId = valueId;
	}
    
}
