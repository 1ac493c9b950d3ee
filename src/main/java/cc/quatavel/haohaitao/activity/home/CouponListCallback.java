/*
 * Network callback for the coupon list. On success it saves the list on the activity and installs
 * a fresh CouponListAdapter, so the ListView reads the new data from the start. Failure changes
 * nothing.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CouponListCallback implements NetCallback {
	final CounponsPickActivity activity;

	CouponListCallback(CounponsPickActivity activity) {
		this.activity = activity;
	}

	public boolean showCouponList(String url, CouponList couponList,
			AjaxStatus ajaxStatus) {
		this.activity.couponList = couponList;
		// A new adapter replaces the old one instead of notifying it. getCount and getView read
		// activity.couponList, which was just replaced.
		this.activity.lv.setAdapter(new CouponListAdapter(activity));
		return false;
	}

	/**
	 * Leaves whatever list is already shown in place. Returns false like the success path.
	 */
	public boolean ignoreCouponList(String url, CouponList couponList, AjaxStatus ajaxStatus) {
		return false;
	}

	@Override
	public boolean failure(String url, Object o, AjaxStatus status) {
		return ignoreCouponList(url, (CouponList) o, status);
	}

	@Override
	public boolean success(String url, Object o, AjaxStatus status) {
		return showCouponList(url, (CouponList) o, status);
	}

}
