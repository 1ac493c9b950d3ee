/*
 * Holds two size variants of one review image, each an independent address string.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 晒单图片
 */
public class ImageArray implements Serializable {

	// 小图
	private String small;
	// 缩略图
	private String tiny;

	public String getSmall() {
		return small;
	}

	public String getTiny() {
		return tiny;
	}

	public void setSmall(String small) {
		this.small = small;
	}

	public void setTiny(String tiny) {
		this.tiny = tiny;
	}
}
