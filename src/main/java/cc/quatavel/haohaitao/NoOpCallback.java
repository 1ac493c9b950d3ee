/*
 * Success handler that takes a GenralParam result, ignores it and returns false. Its only effect
 * is that NetResponseCallback hands success to it instead of dismissing the progress dialog
 * itself.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class NoOpCallback extends NetSuccessCallback {
    final BaseActivity activity;

    NoOpCallback(BaseActivity baseactivity) {
        super();
        activity = baseactivity;
    }

    public boolean handleResult(String s, GenralParam genralparam, AjaxStatus ajaxstatus) {
        return false;
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return handleResult(s, (GenralParam) obj, ajaxstatus);
    }
}
