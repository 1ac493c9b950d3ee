/*
 * Handles a successful password-reset response on ForgetActivity by logging the user in with the
 * returned Login, showing the server's message and closing the screen.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class ForgetResetCallback extends NetSuccessCallback {
	final ForgetActivity activity;

	ForgetResetCallback(ForgetActivity activity) {
		this.activity = activity;
	}

	public boolean onResetSuccess(String url, Login json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// The password text is MD5-encoded by the application before it is handed to login,
		// together with the phone text.
		activity.login(json, activity.application.encodeMd5(activity.passwordEdit.getText().toString()), activity.phoneEdit.getText().toString());
		activity.showShortToast(json.getMessage());
		activity.finish();
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onResetSuccess(url, (Login) json, status);
	}

}
