/*
 * Holds one message list entry: its id and creation time, both strings.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 消息列表的一条
 */
public class NoticeArray implements Serializable {

	// 消息id
	private String id;
	// 创建时间 (yyyy-MM-dd HH:mm:ss)
	private String createTime;

	public String getId() {
		return id;
	}

	/**
	 * Returns text, not a date, so parsing it needs the pattern noted above.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
