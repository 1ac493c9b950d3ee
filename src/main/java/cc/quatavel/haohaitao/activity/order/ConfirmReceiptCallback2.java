/*
 * Success handler for the confirm-receipt request. It dismisses the progress dialog, shows the
 * server message, sets RESULT_OK and reloads the order detail. It then opens a dialog inviting an
 * evaluation, whose confirm button is handled by EvaluateDialogCallback with the same order id.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class ConfirmReceiptCallback2 extends NetSuccessCallback {
    final OrderDetailActivity activity;

    private final String orderId;
    ConfirmReceiptCallback2(OrderDetailActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    public boolean handleReceiptResult(String url, GenralParam json, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.showShortToast(json.getMessage());
        Intent i = new Intent();
        // The result intent carries no extras, so only the RESULT_OK code goes back to the screen
        // that started the detail activity.
        activity.setResult(Activity.RESULT_OK, i);
        activity.loadOrderDetail();
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.showCommonDialog(activity.context);
        commonDialog.setTitle("已确认收货!\n\n快快给您买的商品一个评价吧!");
        commonDialog.setSureText("马上评价");
        commonDialog.setConfirmCallback(new EvaluateDialogCallback(this, commonDialog, orderId));
        commonDialog.showDialog();
        return false;
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        // The response object must be a GenralParam; any other type makes this cast throw
        // ClassCastException.
        return handleReceiptResult(url, (GenralParam) json, status);
    }
}
