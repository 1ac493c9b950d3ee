/*
 * Handles a successful coupon submit from CouponsActivity. It closes the progress dialog and shows
 * the server message. It then starts reloads of both the available and the to-receive coupon
 * lists. Only the success path is overridden here.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CouponSubmitCallback extends NetSuccessCallback {
    final CouponsActivity activity;

    CouponSubmitCallback(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    public boolean onSubmitSuccess(String s, CouponList couponlist, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        activity.showShortToast(couponlist.getMessage());
        // Both reloads run after the toast, each using its own list's callback.
        activity.loadAvailableCoupons();
        activity.loadToReceiveCoupons();
        return false;
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onSubmitSuccess(s, (CouponList) obj, ajaxstatus);
    }
}
