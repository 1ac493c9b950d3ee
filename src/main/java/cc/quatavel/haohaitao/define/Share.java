/*
 * Holds what one share is built from: title, text, link, image address, site name and site
 * address. All six are independent strings with no defaults.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 分享内容
 */
public class Share implements Serializable {

	// 标题
	private String title;
	// 内容
	private String content;
	// 链接
	private String url;
	// 图片地址
	private String imgUrl;
	// 网站名称
	private String site;
	// 网站地址
	private String siteUrl;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * imgUrl is the picture address and url is the link. The two are set separately, and either
	 * may be null.
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	public String getSite() {
		return site;
	}

	/**
	 * Returns null when never set, like every other getter here.
	 */
	public String getSiteUrl() {
		return siteUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}
}
