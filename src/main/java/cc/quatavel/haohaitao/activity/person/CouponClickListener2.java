/*
 * Click handler for one coupon row: it passes the coupon's id to the owning fragment's
 * receiveCoupon through the adapter's activity field.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.Coupon;

class CouponClickListener2 implements View.OnClickListener {
	final CouponAdapter adapter;
	private final Coupon coupon;
	CouponClickListener2(CouponAdapter adapter, Coupon coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.receiveCoupon(coupon.getCouponId());
	}
	
}
