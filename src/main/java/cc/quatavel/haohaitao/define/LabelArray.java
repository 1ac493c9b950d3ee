/*
 * Holds one product label: its name and the name of its label type, both strings.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 商品标签
 */
public class LabelArray implements Serializable {

	// 标签名
	private String name;
	// 标签类型名
	private String typeName;

	public String getName() {
		return name;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
