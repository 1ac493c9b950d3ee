/*
 * Paged list of orders, extending PagingParam, holding the OrderArray items and a remaining-time
 * string.
 */
package cc.quatavel.haohaitao.define;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderList extends PagingParam {

	private OrderArray[] orderArray;

	// 待付款订单剩余支付时间 (mm:ss)
	private String timeRemaining;

	public OrderArray[] getOrderArray() {
		return orderArray;
	}

	public void setOrderArray(OrderArray[] orderArray) {
		this.orderArray = orderArray;
	}

	// 订单列表 (a new list of orderArray's elements)
	public ArrayList<OrderArray> getOrderList() {
		// Builds a fresh ArrayList on each call, empty when orderArray is null, so adding or
		// removing items leaves the array untouched; the OrderArray objects themselves are shared.
		return orderArray == null ? new ArrayList<OrderArray>() : new ArrayList<OrderArray>(Arrays.asList(orderArray));
	}

	public String getTimeRemaining() {
		return timeRemaining;
	}

	public void setTimeRemaining(String timeRemaining) {
		this.timeRemaining = timeRemaining;
	}

}
