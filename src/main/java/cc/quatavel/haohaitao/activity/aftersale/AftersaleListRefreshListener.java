/*
 * Paging for the after-sale order list. The listener changes the activity's shared page counter
 * and then calls loadOrders.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

/**
 * Pull-down reloads the orders from page 1, and pull-up asks for the next page.
 */
class AftersaleListRefreshListener implements PullToRefreshBase.OnRefreshListener
{
    final AftersaleListActivity activity;

    AftersaleListRefreshListener(AftersaleListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        activity.page = 1;
        activity.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // The page is advanced before the load is called. A page-1 reply later clears the rows,
        // while other pages are appended by OrderListCallback.
        activity.page += 1;
        activity.loadOrders();
    }
}
