/*
 * Shared success handler for order actions on the list. It closes the progress dialog and shows
 * the server's message as a toast. It then refreshes the list through the sliding activity's pager
 * when there is one, or else by reloading from page 1.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class OrderResultCallback extends NetSuccessCallback<GenralParam> {

    final OrderListFragment owner;

    OrderResultCallback(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean success(String url, GenralParam json, AjaxStatus status) {
        owner.progressDialogDissmiss();
        owner.showShortToast(json.getMessage());
        if (owner.slidingActivity != null) {
            owner.slidingActivity.setupPager();
        } else {
            owner.pageNumber = 1;
            owner.loadOrders();
        }
        return false;
    }
}
