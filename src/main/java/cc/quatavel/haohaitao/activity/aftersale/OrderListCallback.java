/*
 * Handles the reply to the after-sale order list request by writing straight into the
 * AftersaleListActivity it holds. On success it ends both pull spinners and enables pull-up paging
 * only while the reported total exceeds the pages loaded. It then rebuilds the orders list for
 * page 1, or extends it for later pages, and refreshes the adapter, scroll position and empty
 * state. On failure it ends the spinners and steps the page counter back.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import cc.quatavel.haohaitao.define.OrderList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Fills the after-sale order list. Page 1 replaces the rows, later pages append them.
 */
class OrderListCallback implements NetCallback
{
    final AftersaleListActivity activity;

    OrderListCallback(AftersaleListActivity activity)
    {
        this.activity = activity;
    }

    public boolean handleListSuccess(String url, OrderList data, AjaxStatus status)
    {
        activity.listView.onPullDownRefreshComplete();
        activity.listView.onPullUpRefreshComplete();
        // Paging stops once the pages cover the total; for example, with a total of 30 and a page
        // size of 10, page 2 (20) keeps pull-up on and page 3 (30) turns it off.
        if (data.getTotalCount() <= data.getPage() * data.getPageSize())
            activity.listView.setPullLoadEnabled(false);
        else
            activity.listView.setPullLoadEnabled(true);
        // The scroll position is kept so an appended page leaves the list where it was; a page 1
        // reply resets it to the top.
        int selectedItem = activity.listWidget.getSelectedItemPosition();
        if (data.getPage() == 1)
        {
            activity.orders.clear();
            selectedItem = 0;
        }
        for (int i = 0; i < data.getOrderArray().length; i++)
            activity.orders.add(data.getOrderArray()[i]);
        activity.orderAdapter.notifyDataSetChanged();
        activity.listWidget.setSelection(selectedItem);
        activity.refreshEmptyState();
        return false;
    }

    public boolean handleListFailure(String url, OrderList data, AjaxStatus status)
    {
        activity.listView.onPullDownRefreshComplete();
        activity.listView.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.page > 1)
            activity.page--;
        return false;
    }

    @Override
    public boolean failure(String url, Object data, AjaxStatus status)
    {
        // Both overrides cast the untyped reply to OrderList and hand it to the typed handlers, so
        // a reply of another type throws ClassCastException here.
        return handleListFailure(url, (OrderList) data, status);
    }

    @Override
    public boolean success(String url, Object data, AjaxStatus status)
    {
        return handleListSuccess(url, (OrderList) data, status);
    }
}
