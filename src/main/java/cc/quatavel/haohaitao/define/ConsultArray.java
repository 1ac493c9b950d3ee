/*
 * Holds one purchase question: who asked, what they asked, when, and the reply, all as strings.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 购买咨询
 */
public class ConsultArray implements Serializable {

	// 咨询人
	private String name;
	// 咨询内容
	private String content;
	// 咨询时间
	private String time;
	// 回复
	private String reply;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Returns null until setReply is called, so a question with no answer reads null here.
	 */
	public String getReply() {
		return reply;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}
}
