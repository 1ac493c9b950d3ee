/*
 * Checkout data for an order. It holds the item identifiers and quantity as text, and money
 * amounts (tariff, goods, coupon, order and discount prices) as doubles that start at 0. It also
 * holds arrays of depots, goods, stores and coupons. Each amount has a text getter formatted
 * through df with two decimals, and a getRealXxx getter that returns the raw double. Setters take
 * the double, so the formatted text always reflects the latest value.
 */
package cc.quatavel.haohaitao.define;

import java.text.DecimalFormat;

public class Checkout extends GenralParam{
	
	private String goodsId;
	private String productId;
	private String itemtype;
	/**
	 * The quantity is kept as a String, not a number, so callers must parse it before any
	 * arithmetic.
	 */
	private String num;
	private double tariff = 0;
	private double goodsPrice = 0;
	private double couponPrice = 0;
	private double orderPrice = 0 ;
	private double discountPrice = 0;
	/**
	 * depotArray and storeArray are two separate arrays of the same type. Filling one does not
	 * fill the other.
	 */
	private StoreArray[] depotArray;
	private GoodsArray[] goodsArray;
	private StoreArray[] storeArray;
	private Coupon[] couponArray;
	
	/**
	 * "#0.00" prints an unset amount of 0 as "0.00" and 12.3 as "12.30".
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");

	

	public Coupon[] getCouponArray() {
		return couponArray;
	}

	public String getCouponPrice() {
		return df.format(couponPrice);
	}

	/**
	 * The accessor pair getDeoptArray and setDeoptArray maps to the depotArray field.
	 */
	public StoreArray[] getDeoptArray() {
		return depotArray;
	}

	public String getDiscountPrice() {
		return df.format(discountPrice);
	}

	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsPrice() {
		return df.format(goodsPrice);
	}

	public String getItemtype() {
		return itemtype;
	}

	public String getNum() {
		return num;
	}

	public String getOrderPrice() {
		return df.format(orderPrice);
	}

	public String getProductId() {
		return productId;
	}
	
	/**
	 * The getRealXxx methods return unformatted doubles for calculations. The matching text
	 * getters are meant for display.
	 */
	public double getRealCouponPrice() {
		return couponPrice;
	}
	
	public double getRealDiscountPrice() {
		return discountPrice;
	}

	public double getRealGoodsPrice() {
		return goodsPrice;
	}

	public double getRealOrderPrice() {
		return orderPrice;
	}

	public double getRealTariff() {
		return tariff;
	}

	public StoreArray[] getStoreArray() {
		return storeArray;
	}

	public String getTariff() {
		return df.format(tariff);
	}

	public void setCouponArray(Coupon[] couponArray) {
		this.couponArray = couponArray;
	}

	public void setCouponPrice(double couponPrice) {
		this.couponPrice = couponPrice;
	}

	public void setDeoptArray(StoreArray[] depotArray) {
		this.depotArray = depotArray;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setGoodsArray(GoodsArray[] goodsArray) {
		this.goodsArray = goodsArray;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setItemtype(String itemtype) {
		this.itemtype = itemtype;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setStoreArray(StoreArray[] storeArray) {
		this.storeArray = storeArray;
	}

	public void setTariff(double tariff) {
		this.tariff = tariff;
	}
}
