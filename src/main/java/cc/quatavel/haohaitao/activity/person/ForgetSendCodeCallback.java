/*
 * Handles a successful verification-code request on ForgetActivity. It starts the code button's
 * countdown, keeps the returned session id on the activity and shows a success toast.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Message;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class ForgetSendCodeCallback extends NetSuccessCallback {
	final ForgetActivity activity;

	ForgetSendCodeCallback(ForgetActivity activity) {
		this.activity = activity;
	}

	public boolean onSendCodeSuccess(String url, Message json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.verificationButton.start();
		// Overwrites any session id left from an earlier send.
		activity.sessionId = json.getSessionId();
		activity.showShortToast("发送成功");
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onSendCodeSuccess(url, (Message) json, status);
	}

}
