/*
 * Pull-to-refresh listener for the after-sale detail screen. Both handlers are empty, so pulling
 * in either direction loads no data.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class AftersaleDetailRefreshListener implements PullToRefreshBase.OnRefreshListener
{

    final AftersaleProgressDetailActivity activity;

    AftersaleDetailRefreshListener(AftersaleProgressDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {

    }
}
