/*
 * Serializable holder for the image address of one permanent advert entry.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 常驻广告
 */
public class AdvPermanentArray implements Serializable {

	// 图片地址
	private String image;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
