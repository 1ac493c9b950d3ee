/*
 * Finishes a successful phone change in PhoneChangeActivity. It masks the entered number with
 * StringUtil.setInvisibleStr(text, 3, 6) and writes the masked text into both the phone and the
 * name of the application's user info. It then toasts the server message and closes the activity.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;
import com.obsatia.mylibrary.util.StringUtil;

class ChangePhoneSuccessCallback extends NetSuccessCallback {
    final PhoneChangeActivity activity;

    ChangePhoneSuccessCallback(PhoneChangeActivity phonechangeactivity) {
        activity = phonechangeactivity;
    }

    public boolean onLoginSuccess(String s, Login login, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        activity.application.getUserInfo().setPhone(StringUtil.setInvisibleStr(activity.phoneInput.getText(), 3, 6));
        activity.application.getUserInfo().setName(StringUtil.setInvisibleStr(activity.phoneInput.getText(), 3, 6));
        activity.showShortToast(login.getMessage());
        activity.finish();
        return false;
    }

    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onLoginSuccess(s, (Login) obj, ajaxstatus);
    }
}
