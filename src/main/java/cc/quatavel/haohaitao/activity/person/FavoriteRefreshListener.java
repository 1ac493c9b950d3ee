/*
 * Turns pull gestures on the favorites list into page requests. A pull-down resets the host's page
 * to one and a pull-up increments it, and both then call loadPage; FavoriteListCallback decrements
 * the page again if a later page fails.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

/**
 * 拉倒刷新监听器
 */
class FavoriteRefreshListener implements OnRefreshListener {

    final FavoriteListFragment host;

    FavoriteRefreshListener(FavoriteListFragment host) {
        this.host = host;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        host.page = 1;
        host.loadPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        host.page++;
        host.loadPage();
    }
}
