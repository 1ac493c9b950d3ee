package cc.quatavel.haohaitao.define;

public class OrderList extends PagingParam {

	/**
	 * Null until set. The paging fields come from PagingParam.
	 */
	private OrderArray[] orderArray;

	public OrderArray[] getOrderArray() {
		return orderArray;
	}

	public void setOrderArray(OrderArray[] orderArray) {
		this.orderArray = orderArray;
	}

}
