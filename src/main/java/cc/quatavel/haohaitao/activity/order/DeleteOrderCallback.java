/*
 * Success-only network callback. success casts the reply to GenralParam and hands it to
 * handleCancelResult, which dismisses the activity's progress dialog before anything else.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * Handles a successful cancel. It shows the server message, returns RESULT_OK with an empty intent
 * to the starting screen, then closes this screen.
 */
class DeleteOrderCallback extends NetSuccessCallback {
    final OrderDetailActivity activity;

    DeleteOrderCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }
    public boolean handleCancelResult(String url, GenralParam json, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.showShortToast(json.getMessage());
        Intent i = new Intent();
        // The result must be set before finish so that the starting screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
        return false;
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        return handleCancelResult(url, (GenralParam) json, status);
    }
}
