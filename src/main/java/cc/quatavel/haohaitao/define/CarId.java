/*
 * Serializable wrapper for a single int id; an unset id reads as 0.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 结算请求里的购物车项
 */
public class CarId implements Serializable {

	// 购物车项id
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
