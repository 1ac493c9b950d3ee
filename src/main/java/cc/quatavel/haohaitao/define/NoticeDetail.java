/*
 * Extends NoticeArray with a title and content, so a detail keeps the id and createTime of its
 * list row.
 */
package cc.quatavel.haohaitao.define;

/**
 * 消息: a NoticeArray with its title and content
 */
public class NoticeDetail extends NoticeArray {

	// 标题
	private String title;
	// 内容
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
