/*
 * Handles a successful return submission on the return screen. It closes the progress dialog,
 * shows the server's message, sets RESULT_OK and finishes, which returns control to the progress
 * screen that started it with request code 1.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AftersaleReturnSuccessCallback extends NetSuccessCallback
{
    final AftersaleReturnActivity activity;

    AftersaleReturnSuccessCallback(AftersaleReturnActivity returnActivity)
    {
        activity = returnActivity;
    }

    public boolean handleReturnSuccess(String s, GenralParam data, AjaxStatus status)
    {
        activity.progressDialogDissmiss();
        activity.showShortToast(data.getMessage());
        Intent intent = new Intent();
        // The result must be set before finish(), since it is delivered when the activity
        // finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return false;
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status)
    {
        // The cast expects this request to deliver a GenralParam; any other type throws
        // ClassCastException.
        return handleReturnSuccess(url, (GenralParam) result, status);
    }
}
