/*
 * Turns pull gestures on the replied list into page requests. Pulling down resets repliedPage to 1
 * and reloads, and pulling up advances repliedPage by one and loads that page.
 * FirstTabConsultCallback steps the page back if the request fails.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class FirstTabRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final PurchaseConsultingActivity activity;

    FirstTabRefreshListener(PurchaseConsultingActivity purchaseconsultingactivity) {
        activity = purchaseconsultingactivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.repliedPage = 1;
        activity.loadRepliedConsults();
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.repliedPage = 1 + activity.repliedPage;
        activity.loadRepliedConsults();
    }
}
