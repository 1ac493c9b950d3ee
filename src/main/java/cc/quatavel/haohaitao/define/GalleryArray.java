/*
 * Holds three size variants of one product picture as independent strings. Any of them is null
 * when never set.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 商品相册图片
 */
public class GalleryArray implements Serializable {

	// 大图
	private String big;
	// 小图
	private String small;
	// 缩略图
	private String thumbnail;

	public String getBig() {
		return big;
	}

	public String getSmall() {
		return small;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setBig(String big) {
		this.big = big;
	}

	public void setSmall(String small) {
		this.small = small;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
