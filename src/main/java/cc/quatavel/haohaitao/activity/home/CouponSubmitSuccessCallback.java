/*
 * Success callback for a coupon submit that ends the screen. It closes the progress dialog, toasts
 * the server's message and finishes the activity, where CouponSubmitCallback would reload the
 * list.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CouponSubmitSuccessCallback extends NetSuccessCallback {
	final CounponsPickActivity activity;

	CouponSubmitSuccessCallback(CounponsPickActivity activity) {
		this.activity = activity;
	}

	public boolean finishAfterSubmit(String url, CouponList couponList, AjaxStatus ajaxStatus) {
		this.activity.progressDialogDissmiss();
		this.activity.showShortToast(couponList.getMessage());
		// Finishing comes last, so the dialog is dismissed and the toast queued before the
		// activity goes away.
		this.activity.finish();
		return false;
	}

	@Override
	public boolean success(String url, Object couponList,
			AjaxStatus ajaxStatus) {
		return finishAfterSubmit(url, (CouponList) couponList, ajaxStatus);
	}
	
}
