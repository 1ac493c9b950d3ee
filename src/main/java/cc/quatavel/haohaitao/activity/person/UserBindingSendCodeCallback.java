/*
 * Success handler for the binding code request: it closes the progress dialog, starts
 * verificationButton, keeps the returned session id on UserBindingActivity and shows a sent
 * notice.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Message;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class UserBindingSendCodeCallback extends NetSuccessCallback {
	final UserBindingActivity activity;

	UserBindingSendCodeCallback(UserBindingActivity activity) {
		this.activity = activity;
	}

	public boolean handleSendCode(String url, Message msg,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.verificationButton.start();
		// Each send replaces sessionId, so only the latest id is kept.
		activity.sessionId = msg.getSessionId();
		activity.showShortToast("发送成功");
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleSendCode(url, (Message) object, status);
	}
}
