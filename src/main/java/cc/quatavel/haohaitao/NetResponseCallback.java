/*
 * Routes each AQuery API response after clearing the activity's pressed flag and casting the
 * result to GenralParam. A token error or error code 1011 logs the user out and shows one
 * non-cancelable re-login dialog. Code "1" goes to the caller's NetCallback success. Any other
 * code, a null result, or an exception goes to its failure, with a toast or network prompt when
 * showError is set. The progress dialog is dismissed on every path except success with a callback
 * present, where dismissal is left to that callback.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.popup.ConfirmDialog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.PromptUtil;

class NetResponseCallback extends AjaxCallback {
    final BaseActivity activity;
    /**
     * Affects only whether messages reach the user; the routing to the callback is the same either
     * way.
     */
    private final boolean showError;
    private final NetCallback callback;

    NetResponseCallback(BaseActivity baseactivity, NetCallback netcallback, boolean showError) {
        super();
        activity = baseactivity;
        callback = netcallback;
        this.showError = showError;
    }

    public void callback(String s, Object obj, AjaxStatus ajaxstatus) {
        // Cleared before any branch runs, so it is reset on every outcome, including a null result
        // or an exception.
        activity.isPressed = false;
        if(obj != null) {
            try {
                GenralParam genralparam = (GenralParam) obj;
                // invalid token or logged in elsewhere: drop the session and ask for a new login
                if(genralparam.getMessage().equals("token值错误") || genralparam.getErrorCode().equals("1011")) {
                    activity.application.logout(activity.context);
                    // The order here is logout, token update, the caller's failure handler,
                    // progress dismissal, and then the re-login prompt.
                    activity.addOrUpdateTokens();
                    if(callback != null)
                        callback.failure(s, obj, ajaxstatus);
                    activity.progressDialogDissmiss();
                    // The application's enabled flag is the guard. Once it is set below, further
                    // token errors open no new prompt until ReLoginClickListener clears it. A
                    // dialog that is already showing is also not reopened.
                    if(!activity.application.isEnabled() && (activity.reLoginDlg == null || !activity.reLoginDlg.getDialog().isShowing())) {
                        if(activity.reLoginDlg == null)
                            activity.reLoginDlg = new ConfirmDialog();
                        ConfirmDialog confirmdialog = activity.reLoginDlg;
                        confirmdialog.init((BaseView) activity);
                        confirmdialog.setNotice("你已在别处登录，请重新登录？");
                        confirmdialog.setSureClickListener(new ReLoginClickListener(this, confirmdialog));
                        confirmdialog.setCancelable(false);
                        confirmdialog.showDialog();
                        // The sure text and the hidden cancel button are applied after showDialog
                        // has been called.
                        confirmdialog.setSureText("重新登录");
                        confirmdialog.hideCancel();
                        activity.application.setEnabled(true);
                    }
                } else if(genralparam.getCode().equals("1")) {
                    if(callback != null)
                        callback.success(s, obj, ajaxstatus);
                    else
                        activity.progressDialogDissmiss();
                } else {
                    if(callback != null)
                        callback.failure(s, obj, ajaxstatus);
                    if(showError)
                        activity.showShortToast(genralparam.getMessage());
                    activity.progressDialogDissmiss();
                }
            }
            catch(Exception exception) {
                // Reached when the result is not a GenralParam or a compared field is null, among
                // other exceptions. It is then handled like a network failure.
                exception.printStackTrace();
                activity.progressDialogDissmiss();
                // The network prompt sits inside the callback check, so with no callback nothing
                // is shown here, even when showError is set.
                if(callback != null) {
                    callback.failure(s, obj, ajaxstatus);
                    if(showError)
                        PromptUtil.netWorkPrompt(ajaxstatus, activity.context, activity.application.getApiUrl());
                }
            }
        }
        else {
            // A null result is handled like the exception case above, without the stack trace.
            activity.progressDialogDissmiss();
            if(callback != null) {
                callback.failure(s, obj, ajaxstatus);
                if(showError)
                    PromptUtil.netWorkPrompt(ajaxstatus, activity.context, activity.application.getApiUrl());
            }
        }
    }
}
