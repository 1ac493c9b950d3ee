/*
 * Groups the coupons of one store: the store id and name, its coupon array, a checked flag and a
 * single coupon slot kept apart from the array.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class CouponsList implements Serializable {

	private Coupon[] couponArray;
	/**
	 * storeId starts as "-1" and isCouponsChecked as false, so both have a value before any setter
	 * runs; the other fields start null.
	 */
	private String storeId="-1";
	private String storeName;
	private boolean isCouponsChecked=false;
	/**单个优惠券的点击*/
	private Coupon coupon;
	public Coupon getCoupon() {
		return coupon;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public Coupon[] getCouponArray() {
		return couponArray;
	}

	public void setCouponArray(Coupon[] couponArray) {
		this.couponArray = couponArray;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public boolean isCouponsChecked() {
		return isCouponsChecked;
	}

	public void setCouponsChecked(boolean isCouponsChecked) {
		this.isCouponsChecked = isCouponsChecked;
	}

	
}
