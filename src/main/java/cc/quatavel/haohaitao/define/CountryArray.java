/*
 * Holds one country's flag image path, local name and region id as plain strings, with matching
 * getters and setters and no other behavior.
 */
package cc.quatavel.haohaitao.define;

public class CountryArray {

	private String img;

	private String localName;

	private String regionId;

	/** 国家旗帜图片 **/
	public String getImg() {
		return img;
	}

	/** 国家名称 **/
	public String getLocalName() {
		return localName;
	}

	/** 国家编号 **/
	public String getRegionId() {
		return regionId;
	}

	/** 国家旗帜图片 **/
	public void setImg(String img) {
		this.img = img;
	}

	/** 国家名称 **/
	public void setLocalName(String localName) {
		this.localName = localName;
	}

	/** 国家编号 **/
	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

}
