/*
 * Success-only handler for claiming a coupon. It closes the progress dialog, shows the server's
 * message as a toast, reloads the receivable list at the current pageIndex and asks the host
 * activity to rebuild its pager.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class ReceiveCouponCallback extends NetSuccessCallback {
	final ReceivableCouponsFragment fragment;

	ReceiveCouponCallback(ReceivableCouponsFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onReceiveSuccess(String url, CouponList couponList,
			AjaxStatus status) {
		fragment.progressDialogDissmiss();
		fragment.showShortToast(couponList.getMessage());
		fragment.loadCoupons();
		fragment.activity.setupPager();
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onReceiveSuccess(url, (CouponList) json, status);
	}

}
