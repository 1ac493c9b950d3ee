/*
 * Handles a successful SMS-code request on LoginActivity. It starts the countdown on
 * smsCodeButton, hides the progress dialog, stores the returned session id and shows a success
 * toast.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Message;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class LoginSendCodeCallback extends NetSuccessCallback {
	final LoginActivity activity;

	LoginSendCodeCallback(LoginActivity activity) {
		this.activity = activity;
	}

	public boolean onSendCodeSuccess(String url, Message json, AjaxStatus status) {
		activity.smsCodeButton.start();
		activity.progressDialogDissmiss();
		// Replaces any session id left from an earlier send.
		activity.sessionId = json.getSessionId();
		activity.showShortToast("发送成功");
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onSendCodeSuccess(url, (Message) json, status);
	}

}
