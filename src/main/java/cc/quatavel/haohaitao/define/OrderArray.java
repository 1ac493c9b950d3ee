/*
 * One order as shown in an order list: identifiers, status strings, store data, goods, amounts and
 * times, plus helpers that format money and decide whether payment is still allowed. Amounts are
 * stored as doubles and returned as #0.00 text through the shared df. createTime is kept as text
 * and turned into epoch milliseconds through dateFormat, and isPayEnable compares that against
 * nowTime. OrderList exposes these objects as a list.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;

import cc.quatavel.haohaitao.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class OrderArray implements Serializable {

	private GoodsArray[] goodsArray;

	private String orderId;

	// 訂單編號
	private String orderSn;

	// 訂單狀態
	private String orderStatus;

	// 訂單類型
	private String orderType = Constant.OrderType.NROMAL.getCode();

	private String status = "";

	private String orderUrl;

	// QQ 號碼
	private String qq = "";

	// 建立時間
	private String createTime = "";

	private String remark;

	// 店鋪id
	private String storeId;

	// 店鋪名稱
	private String storeName;

	// 是否評價過
	private String storeCommented;

	/**
	 * Shared by getOrderAmount, getShipAmount and getTariffAmount; the #0.00 pattern always gives
	 * two decimals, so 3 becomes "3.00".
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");

	/**
	 * Parses in the device's default time zone; createTime text that doesn't fit this pattern
	 * makes getCreateTimeInLong return 0.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	// 伺服器時間
	private long nowTime = 0;

	// 交易時間
	private long paymentTime = 0;

	private long remindTime = 0;

	// 刪除註記
	private boolean isDelete = false;

	// 繳稅方式
	private String depotType = Constant.DepotType.PAYTAXE.getCode();
	private String depotName = "";

	private String groupId;

	private String time;

	private String itemid;
	private double orderAmount;
	private double tariffAmount;
	private double shipAmount;
	private boolean isSelect = false;// 訂單多選
	private String operateType; // 操作状态 (Constant.OrderOperation)
	/**
	 * Turns createTime into epoch milliseconds. A ParseException, which the default empty string
	 * also raises, is printed and 0 is returned, which makes isPayEnable false for a real epoch
	 * nowTime.
	 */
	public long getCreateTimeInLong() {
		long time = 0;
		try {
			time = dateFormat.parse(createTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDepotName() {
		return depotName;
	}

	public String getDepotType() {
		return depotType;
	}

	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getItemid() {
		return itemid;
	}

	public long getNowTime() {
		return nowTime;
	}

	/**
	 * Formats the stored double, so an amount set as "12.5" is returned as "12.50".
	 */
	public String getOrderAmount() {
		return df.format(orderAmount);

	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getOrderUrl() {
		return orderUrl;
	}

	public long getPaymentTime() {
		return paymentTime;
	}

	public String getQq() {
		return qq;
	}

	public String getRemark() {
		return remark;
	}

	public long getRemindTime() {
		return remindTime;
	}

	/**
	 * Prefixes the rmb string resource, so a shipAmount of 8 gives that resource text followed by
	 * "8.00".
	 */
	public String getShipAmount(Context context) {

		return context.getResources().getString(R.string.rmb)
				+ df.format(shipAmount);
	}

	public String getStatus() {
		return status;
	}

	public String getStoreCommented() {
		return storeCommented;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	/**
	 * Same format as getShipAmount, applied to tariffAmount.
	 */
	public String getTariffAmount(Context context) {
		return context.getResources().getString(R.string.rmb)
				+ df.format(tariffAmount);
	}

	public String getTime() {
		return time;
	}

	public boolean isDelete() {
		return isDelete;
	}

	// 建立後 30 分鐘內可支付
	public boolean isPayEnable(int offsetValue) {
		// offsetValue is in seconds and is added to the server time in milliseconds before the
		// creation time is subtracted; the window is 1,800,000 ms. For an order created at
		// 10:00:00 with nowTime 10:20:00, offset 0 gives 1,200,000, so it returns true, while
		// offset 600 gives exactly 1,800,000, so it returns false. offsetValue * 1000 is int
		// arithmetic, so offsetValue must stay within ±2,147,483.
		return getNowTime() + offsetValue * 1000 - getCreateTimeInLong() < 30 * 60 * 1000;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setDepotName(String depotName) {
		this.depotName = depotName;
	}

	public void setDepotType(String depotType) {
		this.depotType = depotType;
	}

	public void setGoodsArray(GoodsArray[] goodsArray) {
		this.goodsArray = goodsArray;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public void setNowTime(long nowTime) {
		this.nowTime = nowTime;
	}

	/**
	 * Parses with Double.parseDouble, so null throws NullPointerException and non-numeric text
	 * throws NumberFormatException; the other amounts are set as doubles directly.
	 */
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = Double.parseDouble(orderAmount);
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
	}

	public void setPaymentTime(long paymentTime) {
		this.paymentTime = paymentTime;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRemindTime(long remindTime) {
		this.remindTime = remindTime;
	}

	public void setShipAmount(double shipAmount) {
		this.shipAmount = shipAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setStoreCommented(String storeCommented) {
		this.storeCommented = storeCommented;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setTariffAmount(double tariffAmount) {
		this.tariffAmount = tariffAmount;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

}
