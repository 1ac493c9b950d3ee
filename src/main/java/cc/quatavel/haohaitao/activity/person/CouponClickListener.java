/*
 * Row click handler for the coupon list that claims this row's coupon by its id, but only while
 * the to-receive radio button is checked.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.Coupon;

class CouponClickListener implements View.OnClickListener {
	private final Coupon coupon;
	final CouponsAdapter adapter;
	CouponClickListener(CouponsAdapter adapter,Coupon coupon){
		this.adapter=adapter;
		this.coupon=coupon;
	}
	@Override
	public void onClick(View v) {
		if(adapter.activity.toReceiveRadio.isChecked()){
			adapter.activity.receiveCoupon(coupon.getCouponId());
		}
	}
}
