/*
 * Handles a successful phone-and-password login. It hands the Login result to
 * LoginActivity.onLoginResult, then records a login event through Dplus.track using the activity's
 * base parameters.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

import java.util.HashMap;

class LoginSuccessCallback extends NetSuccessCallback {
	final LoginActivity activity;

	LoginSuccessCallback(LoginActivity activity) {
		this.activity = activity;
	}

	public boolean onLoginSuccess(String url, Login json, AjaxStatus status) {
		activity.onLoginResult(json);
		HashMap<String, Object> baseParam = activity.getUDpusBasicParam();
		// The login type added to the base parameters marks this as a phone-and-password login.
		baseParam.put("登录类型", "手机号/密码");
		Dplus.track("登录", baseParam);
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onLoginSuccess(url, (Login) json, status);
	}

}
