/*
 * Full detail of one order, extending GenralParam: dates, store, shipping address, logistics,
 * payment, amounts and goods. Most values arrive as strings, and the getters turn them into
 * display text. Empty date and payment fields become "无". The money strings are parsed and
 * formatted to #0.00 behind the rmb resource, and the remark is wrapped in a SpannableString with
 * a styled span. createTime and paymentTime can also be read as epoch milliseconds through the
 * shared dateFormat.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import cc.quatavel.haohaitao.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class OrderDetail extends GenralParam {

	private String createTime;
	/**
	 * dealTime, deliveryTime, paymentTime and paymentSn start null, and their getters call equals
	 * on them, so each must be set, even to an empty string, before it is read.
	 */
	private String dealTime;
	private String deliveryTime;

	private String orderSn;
	private String orderStatus;

	private String storeId;
	private String storeName;
	private String storeQQ;
	private String storeCommented = "0";

	private String shipAddress;
	private String shipDay;
	private String shipMobile;
	private String shipName;
	private String shipPayment;
	private String shipZipCode;

	private String paymentTime;

	// 總金額
	private String orderAmount;

	// 運費
	private String shipAmount;

	// 關稅
	private double tariffAmount;

	// 留言
	private String remark = "";

	// 物流名稱
	private String logiName;
	// 物流單號
	private String logiNo = "";
	// 物流碼
	private String logiCode = "";

	// 交易單號
	private String paymentSn;

	private String groupId;

	// 倉庫名稱
	private String depotName = "";
	private String status;

	// 伺服器時間
	private long nowTime = 0;

	private long remindTime = 0;

	// 繳稅方式
	private String depotType = Constant.DepotType.PAYTAXE.getCode();

	/**
	 * Starts empty, unlike OrderArray, where orderType defaults to the NROMAL code.
	 */
	private String orderType = "";

	private GoodsArray[] goodsArray;

	/**
	 * Shared by getCreateTimeInLong and getPaymentTimeInLong and parses in the default time zone.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Used by the three money getters; the #0.00 pattern always yields two decimals.
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Returns createTime as epoch milliseconds; text that fails to parse is printed and gives 0.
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

	/**
	 * Only the exact empty string is replaced by "无"; any other value, including whitespace, is
	 * returned unchanged.
	 */
	public String getDealTime() {
		return dealTime.equals("") ? "无" : dealTime;
	}

	public String getDeliveryTime() {
		return deliveryTime.equals("") ? "无" : deliveryTime;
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

	public String getLogiCode() {
		return logiCode;
	}

	public String getLogiName() {
		return logiName;
	}

	public String getLogiNo() {
		return logiNo;
	}

	public long getNowTime() {
		return nowTime;
	}

	/**
	 * Parses the stored text on every call, so "99.9" returns "99.90"; null or non-numeric text
	 * throws from Double.parseDouble.
	 */
	public String getOrderAmount() {

		return df.format(Double.parseDouble(orderAmount));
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

	/**
	 * An empty value gives the whole labelled text "交易号: 无", while a non-empty number is returned
	 * without that label.
	 */
	public String getPaymentSn() {
		return paymentSn.equals("") ? "交易号: 无" : paymentSn;
	}

	public String getPaymentTime() {
		return paymentTime.equals("") ? "无" : paymentTime;
	}

	/**
	 * Same parsing as getCreateTimeInLong; an empty paymentTime, which getPaymentTime shows as
	 * "无", parses to 0 here.
	 */
	public long getPaymentTimeInLong() {
		long time = 0;
		try {
			time = dateFormat.parse(paymentTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public String getRemark() {
		return remark;
	}

	public long getRemindTime() {
		return remindTime;
	}

	public String getShipAddress() {
		return shipAddress;
	}

	/**
	 * Parses the shipAmount text and then formats it, so "10" gives the rmb resource text followed
	 * by "10.00".
	 */
	public String getShipAmount(Context context) {

		return context.getResources().getString(R.string.rmb)
				+ df.format(Double.parseDouble(shipAmount));
	}

	public String getShipDay() {
		return shipDay;
	}

	public String getShipMobile() {
		return shipMobile;
	}

	public String getShipName() {
		return shipName;
	}

	public String getShipPayment() {
		return shipPayment;
	}

	public String getShipZipCode() {
		return shipZipCode;
	}

	/**
	 * The prefix "买家留言 : " is 7 characters long, so a span from 7 to 7 + remark length covers
	 * exactly the remark. For remark "好" the span is 7..8, and only the remark gets the color_grey
	 * style.
	 */
	public SpannableString getSpannableRemark(Context context) {

		SpannableString str = new SpannableString("买家留言 : " + remark);
		str.setSpan(new TextAppearanceSpan(context, R.style.color_grey), 7,
				7 + getRemark().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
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

	public String getStoreQQ() {
		return storeQQ;
	}

	public String getTariffAmount(Context context) {
		return context.getResources().getString(R.string.rmb)
				+ df.format(tariffAmount);
	}

	/**
	 * Raw double for arithmetic; getTariffAmount gives the formatted text.
	 */
	public double getTariffRealAmount() {
		return tariffAmount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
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

	public void setLogiCode(String logiCode) {
		this.logiCode = logiCode;
	}

	public void setLogiName(String logiName) {
		this.logiName = logiName;
	}

	public void setLogiNo(String logiNo) {
		this.logiNo = logiNo;
	}

	public void setNowTime(long nowTime) {
		this.nowTime = nowTime;
	}

	/**
	 * Stored as text and only parsed when getOrderAmount is called, so a bad value fails when
	 * read, not here.
	 */
	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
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

	public void setPaymentSn(String paymentSn) {
		this.paymentSn = paymentSn;
	}

	public void setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRemindTime(long remindTime) {
		this.remindTime = remindTime;
	}

	public void setShipAddress(String shipAddress) {
		this.shipAddress = shipAddress;
	}

	/**
	 * As with setOrderAmount, the text is parsed later, by getShipAmount.
	 */
	public void setShipAmount(String shipAmount) {
		this.shipAmount = shipAmount;
	}

	public void setShipDay(String shipDay) {
		this.shipDay = shipDay;
	}

	public void setShipMobile(String shipMobile) {
		this.shipMobile = shipMobile;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName;
	}

	public void setShipPayment(String shipPayment) {
		this.shipPayment = shipPayment;
	}

	public void setShipZipCode(String shipZipCode) {
		this.shipZipCode = shipZipCode;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public void setStoreQQ(String storeQQ) {
		this.storeQQ = storeQQ;
	}

	public void setTariffAmount(double tariffAmount) {
		this.tariffAmount = tariffAmount;
	}
}
