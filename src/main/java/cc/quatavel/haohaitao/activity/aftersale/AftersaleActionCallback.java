/*
 * Handles a successful after-sale action from the progress screen. It closes the progress dialog,
 * starts a pull-down refresh of the list after 500 ms, shows the server's message and sets
 * RESULT_OK, so the screen that opened this one learns that something changed.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AftersaleActionCallback extends NetSuccessCallback
{
    final AftersaleProgressAcitivty activity;

    AftersaleActionCallback(AftersaleProgressAcitivty acitivty)
    {
        activity = acitivty;
    }

    public boolean handleActionSuccess(String url, GenralParam data, AjaxStatus status)
    {
        activity.progressDialogDissmiss();
        activity.listView.doPullRefreshing(true, 500L);
        activity.showShortToast(data.getMessage());
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        return false;
    }

    @Override
    public boolean success(String url, Object data, AjaxStatus status)
    {
        // The cast expects the request to deliver a GenralParam; any other type throws
        // ClassCastException here.
        return handleActionSuccess(url, (GenralParam) data, status);
    }
}
