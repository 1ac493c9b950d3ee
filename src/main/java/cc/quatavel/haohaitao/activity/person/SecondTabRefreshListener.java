/*
 * Turns pull gestures on the to-reply list into requests. Pulling down resets toReplyPage to 1 and
 * reloads, and pulling up adds one to toReplyPage and loads that page. SecondTabConsultCallback
 * steps the page back if the request fails.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class SecondTabRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final PurchaseConsultingActivity activity;

    SecondTabRefreshListener(PurchaseConsultingActivity purchaseconsultingactivity) {
        activity = purchaseconsultingactivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.toReplyPage = 1;
        activity.loadToReplyConsults();
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.toReplyPage = 1 + activity.toReplyPage;
        activity.loadToReplyConsults();
    }
}
