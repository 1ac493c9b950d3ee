/*
 * Applies a page of orders from the server to OrderListFragment. It rebases countdown times and
 * switches load-more on or off. It then replaces the list on page 1 or appends to it otherwise,
 * and refreshes the adapter, the select-all box, the pay button and the empty view. On failure it
 * only ends the refresh animations and steps back the page number.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.OrderList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class OrderListCallback implements NetCallback<OrderList> {

    final OrderListFragment owner;

    OrderListCallback(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean success(String url, OrderList json, AjaxStatus status) {
        owner.refreshListView.onPullDownRefreshComplete();
        owner.refreshListView.onPullUpRefreshComplete();

        if (json.getPage() != 1) {// 如果不是第一页,那么把已经计算过的时间加上
            // Adding the elapsed time into nowTime before the counter is reset keeps the
            // countdowns of orders already shown in place: nowTime 1,000,000 with 120 elapsed
            // seconds becomes 1,120,000.
            for (int i = 0; i < owner.orders.size(); i++) {
                owner.orders.get(i).setNowTime(owner.orders.get(i).getNowTime() + owner.elapsedSeconds * 1000);
            }
        }
        owner.elapsedSeconds = 0;

        // There are no more pages when the total fits in the pages loaded so far: 25 orders, page
        // 3, size 10 gives 25 ≤ 30, so pull-up is disabled.
        if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
            owner.refreshListView.setPullLoadEnabled(false);
            owner.refreshListView.setPullRefreshEnabled(true);
        } else {
            owner.refreshListView.setPullLoadEnabled(true);
            owner.refreshListView.setPullRefreshEnabled(true);
        }

        // The selected position is kept when appending and reset to the top when page 1 replaces
        // the list.
        int select = owner.listView.getSelectedItemPosition();
        if (json.getPage() == 1) {
            owner.orders.clear();
            select = 0;
        }
        for (int i = 0; i < json.getOrderArray().length; i++) {
            owner.orders.add(json.getOrderArray()[i]);
        }
        owner.adapter.notifyDataSetChanged();
        owner.listView.setSelection(select);
        owner.selectAllBox.setChecked(false);
        owner.updatePayButton();
        owner.updateEmptyView();
        return false;
    }

    @Override
    public boolean failure(String url, OrderList json, AjaxStatus status) {
        owner.refreshListView.onPullDownRefreshComplete();
        owner.refreshListView.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (owner.pageNumber > 1)
            owner.pageNumber--;
        return false;
    }
}
