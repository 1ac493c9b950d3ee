/*
 * After a ship reminder succeeds, it shows the server's message, records the reminder time on the
 * order and redraws the list. That time is nowTime plus the seconds counted since load, the same
 * clock OrderListAdapter uses, so the 24-hour reminder countdown starts full.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.OrderArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class RemindSendCallback extends NetSuccessCallback<GenralParam> {

    final OrderListFragment owner;
    private final OrderArray order;

    RemindSendCallback(OrderListFragment owner, OrderArray order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public boolean success(String url, GenralParam json, AjaxStatus status) {
        owner.progressDialogDissmiss();
        owner.showShortToast(json.getMessage());
        order.setRemindTime(order.getNowTime() + owner.elapsedSeconds * 1000);
        owner.adapter.notifyDataSetChanged();
        return false;
    }
}
