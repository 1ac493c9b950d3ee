/*
 * Handles the answer to the after-sale application form. The library calls success or failure with
 * an untyped object, and success casts it to GenralParam before handing it on.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Result of the after-sale application. Success closes the form with RESULT_OK so the list
 * reloads; failure only enables the submit button again.
 */
class AftersaleSubmitCallback implements NetCallback
{
    final AftersaleActivity activity;

    AftersaleSubmitCallback(AftersaleActivity activity)
    {
        this.activity = activity;
    }

    public boolean handleSubmitSuccess(String url, GenralParam data, AjaxStatus status)
    {
        activity.progressDialogDissmiss();
        // The server's message is shown before the screen closes, so the user sees why it closed.
        activity.showShortToast(data.getMessage());
        // RESULT_OK with an empty intent is the signal the list screen uses to reload; no data is
        // carried back.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
        return false;
    }

    @Override
    public boolean failure(String url, Object data, AjaxStatus status)
    {
        // Only the button is touched here, so the form stays open with what the user typed.
        activity.nextButton.setEnabled(true);
        return false;
    }

    @Override
    public boolean success(String url, Object data, AjaxStatus status)
    {
        // A reply of any other type would throw ClassCastException here.
        return handleSubmitSuccess(url, (GenralParam) data, status);
    }
}
