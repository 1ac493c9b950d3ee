/*
 * Serializable holder for one launch advert image address, kept in the field img5.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 启动广告图
 */
public class AdvImg implements Serializable {

	// 图片地址
	private String img5;

	public String getImg5() {
		return img5;
	}

	public void setImg5(String img5) {
		this.img5 = img5;
	}
}
