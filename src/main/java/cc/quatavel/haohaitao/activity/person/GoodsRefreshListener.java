/*
 * Turns pull gestures on the collection list into loads. A pull-down resets the activity's page to
 * one and a pull-up increments it; both then call loadFavorites, so the page is set before the
 * request is built.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

/**
 * 拉取监听器
 */
class GoodsRefreshListener implements OnRefreshListener {
    
    final CollectionActivity2 host;
    
    GoodsRefreshListener(CollectionActivity2 host) {
        this.host = host;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        host.page = 1;
        host.loadFavorites();
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        host.page++;
        host.loadFavorites();
    }
}
