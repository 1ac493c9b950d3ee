/*
 * Reply bean adding a single content String to the GenralParam fields.
 */
package cc.quatavel.haohaitao.define;

/**
 * 文章
 */
public class Article extends GenralParam {

	// 文章内容 (HTML)
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
