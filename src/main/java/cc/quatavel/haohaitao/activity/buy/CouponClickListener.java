/*
 * Handles a tap on a coupon in the picker. It stores the coupon as the current store's coupon,
 * flags only the active coupon group as checked and records depot id to coupon id in the
 * application extras. It then returns the whole store list to the caller with RESULT_OK and closes
 * the screen.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.Coupon;

class CouponClickListener implements View.OnClickListener {
	final CouponAdapter adapter;
	private final Coupon coupon;
	CouponClickListener(final CouponAdapter adapter ,final Coupon coupon) {
		this.adapter = adapter;
		this.coupon= coupon;
	}
	
	@Override
	public void onClick(View arg0) {
		adapter.activity.storeList.get(adapter.activity.storeIndex).setCoupon(coupon);
		adapter.activity.storeList.get(adapter.activity.storeIndex).setCouponsChecked(true);
		// With three groups and couponsIndex 1, the flags end as false, true, false.
		for (int i = 0; i < adapter.activity.storeList.get(adapter.activity.storeIndex).getCouponsArray().length; i++) {
			if (i == adapter.activity.couponsIndex) {
				adapter.activity.storeList.get(adapter.activity.storeIndex).getCouponsArray()[i].setCouponsChecked(true);
			} else {
				adapter.activity.storeList.get(adapter.activity.storeIndex).getCouponsArray()[i].setCouponsChecked(false);
			}
		}
		// CouponAdapter later reads this entry to hide the coupon from other rows.
		adapter.activity.application.getExtras().put(adapter.activity.storeList.get(adapter.activity.storeIndex).getDepotId(), coupon.getCouponId());
		Intent intent = new Intent();
		intent.putExtra("cc.quatavel.haohaitaoorder.check", adapter.activity.storeList);
		adapter.activity.setResult(Activity.RESULT_OK, intent);
		adapter.activity.finish();
	}
}
