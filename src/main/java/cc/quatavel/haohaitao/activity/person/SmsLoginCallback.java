/*
 * Handles a successful SMS-code login on LoginActivity. It applies the Login result through
 * onLoginResult, then tracks either a registration or a login event.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

import java.util.HashMap;

class SmsLoginCallback extends NetSuccessCallback {
	final LoginActivity activity;

	SmsLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	public boolean onSmsLoginSuccess(String url, Login json,
			AjaxStatus status) {
		activity.onLoginResult(json);
		HashMap<String, Object> baseParam = activity.getUDpusBasicParam();
		// IsAlreadyRegisted "0" is tracked as a registration with an account source type. Any
		// other value, including "1", is tracked as a login.
		if (json.getIsAlreadyRegisted().equals("0")) {
			baseParam.put("账户来源类型", "手机号/验证码");
			Dplus.track("注册", baseParam);
		} else {
			baseParam.put("登录类型", "手机号/验证码");
			Dplus.track("登录", baseParam);
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onSmsLoginSuccess(url, (Login) json, status);
	}

}
