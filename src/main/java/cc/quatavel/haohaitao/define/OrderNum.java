/*
 * Holds one count alongside the shared status fields; orderNum stays 0 if never set.
 */
package cc.quatavel.haohaitao.define;

/**
 * 某状态的订单数
 */
public class OrderNum extends GenralParam {

	// 订单数
	private int orderNum;

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
}
