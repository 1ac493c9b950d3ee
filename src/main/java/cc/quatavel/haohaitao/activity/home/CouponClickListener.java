/*
 * Handles a click on one coupon row by asking the owning activity to pick that coupon's id.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.define.Coupon;

class CouponClickListener implements OnClickListener {
	final CouponListAdapter adapter;
	/**
	 * Captured when the row is bound in getView, so the listener has to be replaced on each bind
	 * of a recycled row.
	 */
	private final Coupon coupon;

	CouponClickListener(CouponListAdapter adapter, Coupon coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	public void onClick(View v) {
		adapter.activity.pickCoupon(coupon.getCouponId());
	}
}
