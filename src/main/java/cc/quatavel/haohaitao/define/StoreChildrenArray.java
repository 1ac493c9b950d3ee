/*
 * Holds one child category of a store as an id and a name, both strings, so ids are compared with
 * equals.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 店铺的子分类
 */
public class StoreChildrenArray implements Serializable {

	// 分类id
	private String scId;
	// 分类名称
	private String scName;

	public String getScId() {
		return scId;
	}

	public String getScName() {
		return scName;
	}

	public void setScId(String scId) {
		this.scId = scId;
	}

	public void setScName(String scName) {
		this.scName = scName;
	}
}
