/*
 * Holds one membership level: its name, the points it requires and its icon address.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 会员等级
 */
public class LvArray implements Serializable {

	// 等级名称
	private String name;
	// 所需积分
	private int point;
	// 等级图标
	private String img;

	public String getName() {
		return name;
	}

	/**
	 * Returns an int, so it compares directly with other point counts and reads 0 when never set.
	 */
	public int getPoint() {
		return point;
	}

	public String getImg() {
		return img;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
