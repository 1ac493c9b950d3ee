/*
 * Describes one region entry: its own regionId and name, an int parentId, and a zip code. Each is
 * a plain property.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class RegoinArray implements Serializable {

	private int parentId;

	private int regionId;

	private String regionName;
	
	/**
	 * Defaults to "" so getZipCode returns an empty string, not null, unless setZipCode(null) is
	 * called.
	 */
	private String zipCode="";

	public int getParentId() {
		return parentId;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
