/*
 * Pages the available coupons. Pull-down resets the available page counter to 1 and reloads.
 * Pull-up adds one to the counter and loads that page. The counter lives on CouponsActivity and is
 * stepped back by the reply callback on failure.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class CouponRecordRefreshListener implements com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener {
    final CouponsActivity activity;

    CouponRecordRefreshListener(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.availablePage = 1;
        activity.loadAvailableCoupons();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        // The page is advanced before the request, so a failed load is expected to undo the step
        // in the callback.
        activity.availablePage = 1 + activity.availablePage;
        activity.loadAvailableCoupons();
    }
}
