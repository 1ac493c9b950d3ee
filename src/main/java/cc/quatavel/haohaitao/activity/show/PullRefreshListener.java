/*
 * Pull-to-refresh handler for the show detail screen. Pulling down resets page to 1 and reloads
 * both the detail and the first comment page. Pulling up increments page and loads only the next
 * comment page.
 */
package cc.quatavel.haohaitao.activity.show;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2{
    final ShowDetailActivity activity;

    PullRefreshListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.page = 1;
        activity.loadDetail();
        activity.loadComments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.page ++;
        activity.loadComments();
    }
}
