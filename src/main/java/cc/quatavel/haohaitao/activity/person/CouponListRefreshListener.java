/*
 * Pages the to-receive coupons. Pull-down resets the page counter to 1 and reloads. Pull-up adds
 * one to the counter and loads that page. The counter is a field on CouponsActivity that the reply
 * callback steps back on failure.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class CouponListRefreshListener implements com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener {
    final CouponsActivity activity;

    CouponListRefreshListener(CouponsActivity couponsactivity) {
        activity = couponsactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.toReceivePage = 1;
        activity.loadToReceiveCoupons();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        // The counter moves before the request is sent, so a failed load depends on the callback
        // to undo the step.
        activity.toReceivePage = 1 + activity.toReceivePage;
        activity.loadToReceiveCoupons();
    }
}
