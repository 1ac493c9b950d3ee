/*
 * Handles a finished image upload on the return screen. It closes the progress dialog and stores
 * the returned URL in the activity's logiImage field, where it stays until the next successful
 * upload overwrites it.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import cc.quatavel.haohaitao.define.Upload;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AftersaleUploadCallback extends NetSuccessCallback
{
    final AftersaleReturnActivity activity;

    AftersaleUploadCallback(AftersaleReturnActivity returnActivity)
    {
        activity = returnActivity;
    }

    public boolean handleUploadSuccess(String s, Upload upload, AjaxStatus status)
    {
        activity.progressDialogDissmiss();
        activity.logiImage = upload.getUrl();
        return false;
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status)
    {
        return handleUploadSuccess(url, (Upload) result, status);
    }
}
