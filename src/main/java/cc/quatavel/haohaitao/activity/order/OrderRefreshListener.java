/*
 * Turns pull gestures on the order list into page requests: pull-down restarts at page 1 and
 * pull-up asks for the next page. OrderListCallback replaces the list for page 1, appends other
 * pages and steps the number back when a later-page request fails.
 */
package cc.quatavel.haohaitao.activity.order;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {

    final OrderListFragment owner;

    OrderRefreshListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        owner.pageNumber = 1;
        owner.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        owner.pageNumber++;
        owner.loadOrders();
    }
}
