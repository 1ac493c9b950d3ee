/*
 * Success callback for a coupon submit that keeps the user on the screen. It closes the progress
 * dialog, toasts the server's message and reloads the coupon list to show the new state.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CouponSubmitCallback extends NetSuccessCallback {
	final CounponsPickActivity activity;

	CouponSubmitCallback(CounponsPickActivity activity) {
		this.activity = activity;
	}

	public boolean refreshAfterSubmit(String url, CouponList couponList, AjaxStatus ajaxStatus) {
		this.activity.progressDialogDissmiss();
		this.activity.showShortToast(couponList.getMessage());
		// Reloading runs after the toast, so the message is shown even while the list request is
		// still in flight.
		this.activity.loadCouponList();
		return false;
	}

	@Override
	public boolean success(String url, Object couponList,
			AjaxStatus ajaxStatus) {
		return refreshAfterSubmit(url, (CouponList) couponList, ajaxStatus);
	}
}
