/*
 * Handles the response of each request sent through BaseFragment.ajax. It clears the fragment's
 * pressed flag, reads the parsed result as a GenralParam and routes it to the caller's
 * NetCallback. A code of "1" is success. A rejected token logs the user out, re-registers device
 * tokens and shows one re-login dialog. Any other code, a null result or a thrown exception counts
 * as failure and dismisses the progress dialog, with a toast or network prompt only when showToast
 * is set.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.popup.ConfirmDialog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.PromptUtil;

class AjaxResponseCallback extends AjaxCallback<Object> {
    final BaseFragment fragment;

    private final NetCallback callback;
    private final boolean showToast;
    AjaxResponseCallback(BaseFragment baseFragment, NetCallback callback, boolean showToast) {
        super();
        this.fragment=baseFragment;
        this.callback = callback;
        this.showToast = showToast;
    }

    @Override
    public void callback(String url, Object object, AjaxStatus status) {
        // Reset before any branch, so every response clears the flag, whatever its outcome.
        fragment.isPressed=false;
        if (object != null) {
            try {
                GenralParam param = (GenralParam) object;
                // the token was rejected: log out and ask the user to sign in again
                if (param.getMessage().equals("token值错误")) {
                    fragment.application.logout(fragment.context);
                    fragment.addOrUpdateTokens();
                    if (callback != null) {
                        callback.failure(url, object, status);
                    }
                    fragment.progressDialogDissmiss();
                    // The application's enabled flag marks a re-login dialog as already up, so
                    // repeated token errors don't stack dialogs; ReLoginClickListener2 and
                    // BaseFragment.userChange set it back to false.
                    if (!fragment.application.isEnabled() && (fragment.reLoginDlg == null || !fragment.reLoginDlg.getDialog().isShowing())) {
                        fragment.application.setEnabled(true);
                        if (fragment.reLoginDlg == null) {
                            fragment.reLoginDlg = new ConfirmDialog();
                        }
                        fragment.reLoginDlg.init(fragment);
                        fragment.reLoginDlg.setNotice("你已在别处登录，请重新登录？");
                        fragment.reLoginDlg.setSureClickListener(new ReLoginClickListener2(this));
                        fragment.reLoginDlg.setCancelable(false);
                        fragment.reLoginDlg.showDialog();
                        fragment.reLoginDlg.setSureText("重新登录");
                        fragment.reLoginDlg.hideCancel();
                    }
                } else if (param.getCode().equals("1")) {
                    // On success the callback is left to dismiss the progress dialog; it is
                    // dismissed here only when there is no callback.
                    if (callback != null) {
                        callback.success(url, object, status);
                    } else {
                        fragment.progressDialogDissmiss();
                    }
                } else {
                    if (callback != null) {
                        callback.failure(url, object, status);
                    }
                    if (showToast) {
                        fragment.showShortToast(param.getMessage());
                    }
                    fragment.progressDialogDissmiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                fragment.progressDialogDissmiss();
                if (callback != null) {
                    callback.failure(url, object, status);
                    if (showToast) {
                        PromptUtil.netWorkPrompt(status, fragment.context, fragment.application.getApiUrl());
                    }
                }
            }
        } else {
            fragment.progressDialogDissmiss();
            if (callback != null) {
                callback.failure(url, object, status);
                if (showToast) {
                    PromptUtil.netWorkPrompt(status, fragment.context, fragment.application.getApiUrl());
                }
            }
        }
    }

}
