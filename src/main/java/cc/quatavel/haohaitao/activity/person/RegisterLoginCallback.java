/*
 * After registration succeeds, logs the new account in, records a registration tracking event and
 * closes RegisterActivity.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

import java.util.HashMap;

class RegisterLoginCallback extends NetSuccessCallback {
	final RegisterActivity activity;

	RegisterLoginCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	public boolean handleLogin(String url, Login login, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// The password field's untrimmed text goes through application.encodeMd5, and the phone
		// field's text is passed as the third argument.
		activity.login(
				login,
				activity.application.encodeMd5(activity.passwordInput.getText()
						.toString()), activity.phoneInput.getText()
						.toString());
		activity.showShortToast(login.getMessage());
		// The basic parameter map gets an account-source entry for phone and password sign-up
		// before Dplus.track sends it under the registration event name.
		HashMap ddmap = activity.getUDpusBasicParam();
		ddmap.put("账户来源类型", "手机号/密码");
		Dplus.track("注册", ddmap);
		activity.finish();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleLogin(url, (Login) object, status);
	}
}
