/*
 * Fills the to-receive coupon list of CouponsActivity from a paged CouponList reply. Each success
 * ends both pull animations and turns pull-up loading on or off by comparing the total with page
 * times page size. Page 1 replaces the list and later pages append to it. It then refreshes the
 * adapter, scrolls to the first new row and updates the empty state. A failure stops the
 * animations and steps back the available-coupon page counter.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CouponRecordCallback implements NetCallback {
    final CouponsActivity activity;

    CouponRecordCallback(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    public boolean onRecordSuccess(String s, CouponList couponlist, AjaxStatus ajaxstatus) {
        activity.toReceiveRefreshList.onPullDownRefreshComplete();
        activity.toReceiveRefreshList.onPullUpRefreshComplete();
        // For a total of 8 and page size 10, page 1 gives 8 <= 10, so pull-up stays off.
        if(couponlist.getTotalCount() <= couponlist.getPage() * couponlist.getPageSize()) {
            activity.toReceiveRefreshList.setPullLoadEnabled(false);
        } else {
            activity.toReceiveRefreshList.setPullLoadEnabled(true);
        }
        // i is the first index of the appended rows. After page 1 clears the list, i becomes 0.
        int i = activity.toReceiveCoupons.size();
        if(couponlist.getPage() == 1) {
            activity.toReceiveCoupons.clear();
            i = 0;
        }
        int j = 0;
        do
        {
            // An empty coupon array still reaches this branch, so the adapter and the empty state
            // are refreshed.
            if(j >= couponlist.getCouponArray().length) {
                activity.toReceiveAdapter.notifyDataSetChanged();
                activity.toReceiveListView.setSelection(i);
                activity.updateToReceiveEmptyState();
                return false;
            }
            activity.toReceiveCoupons.add(couponlist.getCouponArray()[j]);
            j++;
        } while(true);
    }

    public boolean onRecordFailure(String s, CouponList couponlist, AjaxStatus ajaxstatus) {
        activity.toReceiveRefreshList.onPullDownRefreshComplete();
        activity.toReceiveRefreshList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.availablePage > 1)
            activity.availablePage--;
        return false;
    }

    @Override
    public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
        return onRecordFailure(s, (CouponList) obj, ajaxstatus);
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onRecordSuccess(s, (CouponList) obj, ajaxstatus);
    }
}
