/*
 * Price breakdown for an order: goods, shipping, discount, coupon, tariff and order total as
 * doubles, plus a point count, extending GenralParam. Each amount has two readers. getX returns
 * #0.00 text through the shared df, and getRealX returns the raw double for arithmetic. Nothing is
 * summed here; orderPrice is only the value that was set, and every amount is 0.00 until set.
 */
package cc.quatavel.haohaitao.define;

import java.text.DecimalFormat;

public class OrderTotal extends GenralParam {

	// 商品總價
	private double goodsPrice = 0.00;

	// 運費
	private double shippingPrice = 0.00;

	// 優惠金額
	private double discountPrice = 0.00;

	// 訂單金額
	private double orderPrice = 0.00;

	// 稅金
	private double tariff = 0.00;

	// 優惠券
	private double couponPrice = 0.00;

	// 點數
	private int point;

	// 金額格式 XX.XX
	public DecimalFormat df = new DecimalFormat("#0.00");

	/**
	 * Formats with #0.00 and DecimalFormat's default HALF_EVEN rounding, so 0.125 gives "0.12" and
	 * 2.5 gives "2.50".
	 */
	public String getCouponPrice() {
		return df.format(couponPrice);
	}

	public String getDiscountPrice() {
		return df.format(discountPrice);
	}

	public String getGoodsPrice() {
		return df.format(goodsPrice);
	}

	public String getOrderPrice() {
		return df.format(orderPrice);
	}

	/**
	 * point has no initializer, so it reads 0 until setPoint is called.
	 */
	public int getPoint() {
		return point;
	}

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

	public double getRealShippingPrice() {
		return shippingPrice;
	}

	public double getRealTariff() {
		return tariff;
	}

	public String getShippingPrice() {
		return df.format(shippingPrice);
	}

	public String getTariff() {
		return df.format(tariff);
	}

	public void setCouponPrice(double couponPrice) {
		this.couponPrice = couponPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setShippingPrice(double shippingPrice) {
		this.shippingPrice = shippingPrice;
	}

	public void setTariff(double tariff) {
		this.tariff = tariff;
	}
}
