/*
 * Success-only network callback. success casts the reply to GenralParam and hands it to
 * handleRefreshResult, which dismisses the progress dialog, shows the reply's message and calls
 * loadOrderDetail on the same activity.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * After a successful action, shows the server message and reloads the detail instead of closing.
 * Status and buttons are then rebuilt from fresh data.
 */
class RemindShipmentsCallback extends NetSuccessCallback {
    final OrderDetailActivity activity;
    RemindShipmentsCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }
    public boolean handleRefreshResult(String url, GenralParam json, AjaxStatus status) {
        activity.progressDialogDissmiss();
        // The reply must be non-null, since its message is read directly.
        activity.showShortToast(json.getMessage());
        activity.loadOrderDetail();
        return false;
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        return handleRefreshResult(url, (GenralParam) json, status);
    }
}
