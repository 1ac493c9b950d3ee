/*
 * Adds three image address strings to the shared status fields, so one upload reply carries both
 * its status and the stored picture's addresses.
 */
package cc.quatavel.haohaitao.define;

/**
 * 图片上传的返回, also one picture of a comment
 */
public class Upload extends GenralParam {

	// 图片地址
	private String url;
	// 大图
	private String big;
	// 小图
	private String tiny;

	public String getUrl() {
		return url;
	}

	public String getBig() {
		return big;
	}

	public String getTiny() {
		return tiny;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setBig(String big) {
		this.big = big;
	}

	public void setTiny(String tiny) {
		this.tiny = tiny;
	}
}
