/*
 * Serializable holder for one goods spec value, read and written through getValue and setValue.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 商品规格值
 */
public class Addon implements Serializable {

	// 规格值
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
