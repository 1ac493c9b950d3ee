/*
 * After a verification login succeeds, stores the login with an empty password and the phone text,
 * shows the message, sets RESULT_OK, records a registration tracking event and closes
 * UserValidationActivity.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

import java.util.HashMap;

class UserValidationLoginCallback extends NetSuccessCallback {
	final UserValidationActivity activity;

	UserValidationLoginCallback(UserValidationActivity activity) {
		this.activity = activity;
	}

	public boolean handleLogin(String url, Login login, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.login(login, "", activity.phoneEdit.getText().toString());
		activity.showShortToast(login.getMessage());
		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_OK, intent);
		HashMap ddmap = activity.getUDpusBasicParam();
		// The account-source value comes from the launching intent's type extra; getStringExtra
		// returns null when that extra was not set.
		ddmap.put("账户来源类型", activity.getIntent().getStringExtra("cc.quatavel.haohaitaotype"));
		Dplus.track("注册", ddmap);
		activity.finish();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleLogin(url, (Login) object, status);
	}
}
