/*
 * Maps the two pull gestures to loads. Pulling down reloads the ads and restarts the goods at page
 * 1; pulling up asks for the next page, which the list callback appends, or gives back on failure.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SecondKillRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final SecondKillActivity activity;

    SecondKillRefreshListener(SecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadAdvs();

        activity.page = 1;
        activity.loadGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.page++;
        activity.loadGoods();
    }
}
