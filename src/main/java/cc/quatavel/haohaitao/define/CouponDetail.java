/*
 * Carries one coupon's detail on top of GenralParam's fields. Most values are strings stored as
 * given. couponPrice and price are doubles and goodsPrice is a numeric string, and all three are
 * read back through the public two-decimal formatter df, which setDf can swap.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 优惠券详细
 * 
 * 
 */
public class CouponDetail extends GenralParam implements Serializable {
	//couponid couponimg couponsn couponname couponnum starttime endtime goodsprice range remark storename 
	public DecimalFormat df = new DecimalFormat("#0.00");
	private String couponId;
	private String couponName;
	private String endTime;
	private String couponSn;
	private String goodsPrice;
	private String range;
	private String remark;
	/**
	 * couponThumbnail starts as "", so its getter returns an empty string, not null, before it is
	 * set.
	 */
	private String couponThumbnail="";
	private String couponType;
	private String buyCount;
	private String storeName;
	
	private int limitBuy;
	
	/**
	 * store is read and written through getGoodsStore and setGoodsStore; limitBuy and store both
	 * default to 0.
	 */
	private int store;
	private double couponPrice;
	private double price;
	
	/**
	 * 会员购买上限（默认0-不限制）
	 * @return
	 */
	public int getLimitBuy() {
		return limitBuy;
	}

	public void setLimitBuy(int limitBuy) {
		this.limitBuy = limitBuy;
	}

	/**商品表await剩余数量**/
	public int getGoodsStore() {
		return store;
	}

	public void setGoodsStore(int store) {
		this.store = store;
	}
	/**优惠券兑换金额**/
	public String getCouponPrice() {
		// The double is formatted directly, so nothing is parsed: 35.0 gives "35.00", and an unset
		// price gives "0.00".
		return df.format(couponPrice);
	}

	public void setCouponPrice(double couponPrice) {
		this.couponPrice = couponPrice;
	}
	/**应支付价格（优惠金额可能不够抵扣优惠券时取高者）**/
	public String getPrice() {
		return df.format(price);
	}

	public void setPrice(double price) {
		this.price = price;
	}
	/**优惠券类型（1=折扣,2=现金,3=兑换商品,4=包邮,5=免预订费,6=赠送其它优惠券,7=折上折）**/
	public String getCouponType() {
		// The type codes are kept as a string; nothing here checks them against the listed values.
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}
	
	/**优惠券限制兑换次数**/
	public String getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}
	
	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	
	
	public DecimalFormat getDf() {
		return df;
	}

	public void setDf(DecimalFormat df) {
		// A replacement df changes how all three price getters print; a null one makes them throw
		// NullPointerException.
		this.df = df;
	}


	/** 优惠券编号 **/
	public String getCouponId() {
		return couponId;
	}

	/** 优惠券名称 **/
	public String getCouponName() {
		return couponName;
	}

	/** 优惠券过期时间 **/
	public String getEndTime() {
		return endTime;
	}

	/** 优惠券码 **/
	public String getCouponSn() {
		return couponSn;
	}

	/** 最低消费 ondecimal **/
	public String getGoodsPrice() {
		// goodsPrice is parsed on every read, so it throws NullPointerException when unset and
		// NumberFormatException when not numeric; "199" becomes "199.00".
		return df.format(Double.parseDouble(goodsPrice));
	}

	/**
	 * 销售品类: 皮包\n\n 折扣范围：专柜商品限时35折
	 **/
	public String getRange() {
		return range;
	}

	/** 备注 **/
	public String getRemark() {
		return remark;
	}

	public String getCouponThumbnail() {
		return couponThumbnail;
	}

	public void setCouponThumbnail(String couponThumbnail) {
		this.couponThumbnail = couponThumbnail;
	}

	/** 优惠券编号 **/
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	/** 优惠券名称 **/
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	/** 优惠券过期时间 **/
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/** 优惠券码 **/
	public void setCouponSn(String couponSn) {
		this.couponSn = couponSn;
	}

	/** 最低消费 ondecimal **/
	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * 销售品类: 皮包\n\n折扣范围：专柜商品限时35折
	 **/
	public void setRange(String range) {
		this.range = range;
	}

	/** 备注 **/
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
