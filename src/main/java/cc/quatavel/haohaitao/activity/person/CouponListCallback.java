/*
 * Fills the available-coupon list of CouponsActivity from a paged CouponList reply. Each success
 * ends both pull animations and turns pull-up loading off once the pages loaded cover the total.
 * Page 1 replaces the list and later pages append to it. It then refreshes the adapter, scrolls to
 * the first new row and updates the empty state. A failure stops the animations and steps back the
 * to-receive page counter.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.CouponList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CouponListCallback implements NetCallback {
    final CouponsActivity activity;

    CouponListCallback(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    public boolean onCouponListSuccess(String s, CouponList couponlist, AjaxStatus ajaxstatus) {
        activity.availableRefreshList.onPullDownRefreshComplete();
        activity.availableRefreshList.onPullUpRefreshComplete();
        // For a total of 25 and page size 10, page 3 gives 25 <= 30, so pull-up stops. Page 2
        // gives 25 > 20, so pull-up stays on.
        if(couponlist.getTotalCount() <= couponlist.getPage() * couponlist.getPageSize()) {
            activity.availableRefreshList.setPullLoadEnabled(false);
        } else {
            activity.availableRefreshList.setPullLoadEnabled(true);
        }
        // i marks where the new rows begin, so setSelection lands on the first row of this page.
        // On page 1 the list is cleared and i is reset to 0.
        int i = activity.availableCoupons.size();
        if(couponlist.getPage() == 1) {
            activity.availableCoupons.clear();
            i = 0;
        }
        int j = 0;
        do
        {
            // The loop ends after every coupon in the reply is appended. An empty array appends
            // nothing, but it still refreshes the adapter and the empty state.
            if(j >= couponlist.getCouponArray().length) {
                activity.availableAdapter.notifyDataSetChanged();
                activity.availableListView.setSelection(i);
                activity.updateAvailableEmptyState();
                return false;
            }
            activity.availableCoupons.add(couponlist.getCouponArray()[j]);
            j++;
        } while(true);
    }

    public boolean onCouponListFailure(String s, CouponList couponlist, AjaxStatus ajaxstatus) {
        activity.availableRefreshList.onPullDownRefreshComplete();
        activity.availableRefreshList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.toReceivePage > 1)
            activity.toReceivePage--;
        return false;
    }

    @Override
    public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
        return onCouponListFailure(s, (CouponList) obj, ajaxstatus);
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onCouponListSuccess(s, (CouponList) obj, ajaxstatus);
    }
}
