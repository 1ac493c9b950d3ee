/*
 * Reply bean adding an int count to GenralParam; the count reads 0 until set.
 */
package cc.quatavel.haohaitao.define;

/**
 * 购物车商品件数
 */
public class CartItemNum extends GenralParam {

	// 件数
	private int num;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
