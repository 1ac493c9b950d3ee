/*
 * Handles a successful verification-code request for PhoneChangeActivity. It calls start on
 * verificationButton, closes the progress dialog, stores the returned session id in
 * activity.sessionId and shows a fixed confirmation toast.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Message;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class SendCodeCallback extends NetSuccessCallback {
    final PhoneChangeActivity activity;

    SendCodeCallback(PhoneChangeActivity phonechangeactivity) {
        activity = phonechangeactivity;
    }

    public boolean onCodeSent(String s, Message message, AjaxStatus ajaxstatus) {
        activity.verificationButton.start();
        activity.progressDialogDissmiss();
        activity.sessionId = message.getSessionId();
        activity.showShortToast("\u53D1\u9001\u6210\u529F");
        return false;
    }

    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onCodeSent(s, (Message) obj, ajaxstatus);
    }
}
