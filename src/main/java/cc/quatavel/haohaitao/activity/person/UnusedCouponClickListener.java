/*
 * Click listener attached to each unused-coupon row; it keeps only the adapter, not the row's
 * coupon.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

class UnusedCouponClickListener implements View.OnClickListener {
	final UnusedCouponsAdapter adapter;
	UnusedCouponClickListener(UnusedCouponsAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onClick(View v) {
		
	}
}
