/*
 * Reuses every GoodsArray field for the changed cart line and adds isDelete, which reads 0 when
 * never set.
 */
package cc.quatavel.haohaitao.define;

/**
 * 修改购物车规格的返回: the cart line after the change, plus whether the old line was removed.
 */
public class SpeDelete extends GoodsArray {

	// 旧的购物车项是否已删除 (1 已删除)
	private int isDelete;

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
}
