/*
 * Handles the reply to a photo upload on the after-sale form. It uses the activity's pickIndex to
 * choose which URL field gets the result, and shows the next photo slot.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.view.View;

import cc.quatavel.haohaitao.define.Upload;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * Stores the uploaded photo's URL in the slot that was picked and shows the next slot.
 */
class UploadCallback extends NetSuccessCallback
{
    final AftersaleActivity activity;

    UploadCallback(AftersaleActivity activity)
    {
        this.activity = activity;
    }

    public boolean handleUploadSuccess(String url, Upload upload, AjaxStatus status)
    {
        // The dialog is closed first, whichever slot is filled.
        activity.progressDialogDissmiss();
        // Example: pickIndex 1 sets url1 and shows the second slot, and 2 sets url2 and shows the
        // third. Any other value, 3 included, sets url3 and shows no further slot.
        if (activity.pickIndex == 1)
        {
            activity.url1 = upload.getUrl();
            activity.photoView2.setVisibility(View.VISIBLE);
        }
        else if (activity.pickIndex == 2)
        {
            activity.url2 = upload.getUrl();
            activity.photoView3.setVisibility(View.VISIBLE);
        }
        else
            activity.url3 = upload.getUrl();
        return false;
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status)
    {
        // The result is cast to Upload; a reply of any other type would throw here.
        return handleUploadSuccess(url, (Upload) result, status);
    }
}
