/*
 * After a binding login succeeds, stores the login on UserBindingActivity, shows its message and
 * returns RESULT_OK to the caller before closing.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class UserBindingLoginCallback extends NetSuccessCallback {
	final UserBindingActivity activity;

	UserBindingLoginCallback(UserBindingActivity activity) {
		this.activity = activity;
	}

	public boolean handleLogin(String url, Login login, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// An empty string is passed where the register and relation paths pass an encoded
		// password; the phone field's text is the third argument.
		activity.login(login, "", activity.phoneInput.getText().toString());
		activity.showShortToast(login.getMessage());
		Intent intent = new Intent();
		// setResult must come before finish for the result to reach the calling activity.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleLogin(url, (Login) object, status);
	}
}
