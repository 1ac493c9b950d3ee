/*
 * Represents one coupon in a list: ids, names, store data, expiry and range as strings, plus a
 * selection flag. Its three money fields are stored as raw strings and reformatted only on read,
 * when their getters parse them to double and print them through the shared two-decimal format df.
 * It implements Serializable, so df takes part in serialization along with the other fields.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;
import java.text.DecimalFormat;

public class Coupon implements Serializable {

	/**
	 * 	
	 * 	{
			"msg":{
			
			"couponArray":[],
    		
		},
		"loaded":true,
		"result":true,
		"seo":{
			
		}
	}
	 * 优惠卷
	 */
	public DecimalFormat df = new DecimalFormat("#0.00");
	private String couponId;
	private String couponName;
	private String couponPrice;
	private String couponSn;
	private String discountPrice;
	private String endTime;
	private String goodsPrice;
	private String range;
	private String storeLogo;
	private String storeName;
	/**
	 * isSelect starts false and is the only non-string field besides df.
	 */
	private boolean isSelect=false;

	/** 优惠券编号 **/
	public String getCouponId() {
		return couponId;
	}

	/** 优惠券名称 **/
	public String getCouponName() {
		return couponName;
	}

	/** 优惠券金额 ondecimal **/
	public String getCouponPrice() {
		// Parses the stored string and prints it with "#0.00", so "12.5" becomes "12.50" and ".5"
		// becomes "0.50". Double.parseDouble throws NullPointerException if couponPrice was never
		// set and NumberFormatException if it is not numeric.
		return df.format(Double.parseDouble(couponPrice));
	}

	/** 优惠码 **/
	public String getCouponSn() {
		return couponSn;
	}

	/** 优惠券金额 ondecimal **/
	public String getDiscountPrice() {
		// Same parse-and-format path as getCouponPrice, with the same exceptions on a null or
		// non-numeric string.
		return df.format(Double.parseDouble(discountPrice));
	}

	/** 优惠券过期时间 **/
	public String getEndTime() {
		return endTime;
	}

	/** 最低消费 ondecimal **/
	public String getGoodsPrice() {
		// Same parse-and-format path again: "199" comes back as "199.00".
		return df.format(Double.parseDouble(goodsPrice));
	}

	/** 优惠券适用范围 **/
	public String getRange() {
		return range;
	}

	/** 优惠券所在店铺logo **/
	public String getStoreLogo() {
		return storeLogo;
	}

	/** 优惠券所在店铺名 **/
	public String getStoreName() {
		return storeName;
	}

	/** 优惠券编号 **/
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	/** 优惠券名称 **/
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	/** 优惠券金额 ondecimal **/
	public void setCouponPrice(String couponPrice) {
		// No parsing happens here; a bad value only surfaces when getCouponPrice reads it.
		this.couponPrice = couponPrice;
	}

	/** 优惠码 **/
	public void setCouponSn(String couponSn) {
		this.couponSn = couponSn;
	}

	/** 优惠券金额 ondecimal **/
	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	/** 优惠券过期时间 **/
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/** 最低消费 ondecimal **/
	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/** 优惠券适用范围 **/
	public void setRange(String range) {
		this.range = range;
	}

	/** 优惠券所在店铺logo **/
	public void setStoreLogo(String storeLogo) {
		this.storeLogo = storeLogo;
	}

	/** 优惠券所在店铺名 **/
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	
	
}
