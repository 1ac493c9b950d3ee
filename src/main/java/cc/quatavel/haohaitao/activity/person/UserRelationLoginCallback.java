/*
 * After an account-relation login succeeds, stores the login with the encoded password and the
 * username, then returns RESULT_OK and closes UserRelationActivity without a toast.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class UserRelationLoginCallback extends NetSuccessCallback {
	final UserRelationActivity activity;

	UserRelationLoginCallback(UserRelationActivity activity) {
		this.activity = activity;
	}

	public boolean handleLogin(String url, Login login, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// The password is trimmed before application.encodeMd5, so surrounding spaces do not
		// change the encoded value; the username is passed untrimmed.
		activity.login(
				login,
				activity.application.encodeMd5(activity.passwordInput.getText()
						.toString().trim()),
				activity.usernameInput.getText().toString());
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
