/*
 * Click handler for one coupon row. When the user is logged in, it asks the theme activity to
 * fetch the coupon at the stored index of the detail's coupon array; otherwise the click does
 * nothing here.
 */
package cc.quatavel.haohaitao.activity.group;

import android.view.View;

import cc.quatavel.haohaitao.define.TopicGroupDetail;

class CouponClickListener implements View.OnClickListener {
	final ThemeDetailCallback owner;
	private final TopicGroupDetail detail;
	private final int couponIndex;

	CouponClickListener(ThemeDetailCallback owner, TopicGroupDetail detail,
			int couponIndex) {
		this.owner = owner;
		this.detail = detail;
		this.couponIndex = couponIndex;
	}

	@Override
	public void onClick(View v) {

		if (owner.activity.isLogin()) {
			owner.activity.fetchCoupon(detail.getCouponsArray()[couponIndex]
					.getCouponId());
		}

	}
}
