/*
 * Holds one page of Coupon objects together with the paging fields from PagingParam.
 */
package cc.quatavel.haohaitao.define;

public class CouponList extends PagingParam {

	private Coupon[] couponArray;

	public Coupon[] getCouponArray() {
		return couponArray;
	}

	public void setCouponArray(Coupon[] couponArray) {
		this.couponArray = couponArray;
	}

}
