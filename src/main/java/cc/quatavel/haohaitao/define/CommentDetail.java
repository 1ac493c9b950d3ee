/*
 * Carries one order's review state on top of GenralParam's fields: the order id and number, a
 * comment-status string and the goods in the order. Every member is a plain getter or setter.
 */
package cc.quatavel.haohaitao.define;

public class CommentDetail extends GenralParam {

	private String orderCommentStatus;
	private String orderSn;
	private GoodsArray[] goodsArray;
	private String orderId;

	/**
	 * 订单评论状态 <br>
	 * 0:未评 <br>
	 * 1:已评
	 **/
	public String getOrderCommentStatus() {
		return orderCommentStatus;
	}

	/** 订单号 **/
	public String getOrderSn() {
		return orderSn;
	}

	/** 商品信息列表 **/
	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}

	/** 订单id **/
	public String getOrderId() {
		return orderId;
	}

	/**
	 * 订单评论状态 <br>
	 * 0:未评 <br>
	 * 1:已评
	 **/
	public void setOrderCommentStatus(String orderCommentStatus) {
		// The status is stored as a String, not an int, and nothing here checks it against the two
		// listed values.
		this.orderCommentStatus = orderCommentStatus;
	}

	/** 订单号 **/
	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	/** 商品信息列表 **/
	public void setGoodsArray(GoodsArray[] goodsArray) {
		this.goodsArray = goodsArray;
	}

	/** 订单id **/
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
