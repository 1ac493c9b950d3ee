/*
 * Holds the extra fields of one push message: a jump type, a value read according to that type,
 * and a title, all strings. type carries a Constant.UmPushType code such as "7".
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 推送附加字段
 */
public class Push implements Serializable {

	// 跳转类型 (Constant.UmPushType)
	private String type;
	// 跳转值
	private String value;
	// 标题
	private String title;

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String getTitle() {
		return title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
