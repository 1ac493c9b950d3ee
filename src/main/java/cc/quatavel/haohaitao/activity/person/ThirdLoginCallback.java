/*
 * Handles the server reply to a third-party login on LoginActivity. When Registered is "1", it
 * logs in with the matching Constant.ThirdLogin code, tracks a login event typed by platform name
 * and closes the screen. Otherwise it opens UserValidationActivity with the platform's user name,
 * platform name and the request token.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

import java.util.HashMap;

class ThirdLoginCallback extends NetSuccessCallback {
	final LoginActivity activity;
	/**
	 * Compared against QQ.NAME and SinaWeibo.NAME to pick the login code, and also used as the
	 * login type in the tracked event.
	 */
	private final String platformName;
	private final Platform platform;

	ThirdLoginCallback(LoginActivity activity, String platformName, Platform platform) {
		this.activity = activity;
		this.platformName = platformName;
		this.platform = platform;
	}

	public boolean onThirdLoginSuccess(String url, Login json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		if (json.getRegistered().equals("1")) {
			// 已绑定
			if (platformName.equals(QQ.NAME)) {
				// The password argument is empty; the account text comes from accountInput.
				activity.login(json, "", activity.accountInput.getText().toString(), Constant.ThirdLogin.QQ.getCode());
			} else if (platformName.equals(SinaWeibo.NAME)) {
				activity.login(json, "", activity.accountInput.getText().toString(), Constant.ThirdLogin.SINA.getCode());
			} else {
				// Any platform name other than QQ and SinaWeibo maps to the WEICHAT code.
				activity.login(json, "", activity.accountInput.getText().toString(), Constant.ThirdLogin.WEICHAT.getCode());
			}
			HashMap<String, Object> baseParam = activity.getUDpusBasicParam();
            baseParam.put("登录类型", platformName);
            Dplus.track("登录", baseParam);
			activity.finish();
		} else {
			// 未绑定
			Intent intent = new Intent(activity.context, UserValidationActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", platform.getDb().getUserName());
			intent.putExtra("cc.quatavel.haohaitaotype", platform.getDb().getPlatformNname());
			// activity.param must hold a "token" entry, since toString is called on it directly.
			intent.putExtra("cc.quatavel.haohaitaouser.token", activity.param.get("token").toString());
			// Started for a result with request code 1; the login screen stays open.
			activity.startActivityForResult(intent, 1);
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onThirdLoginSuccess(url, (Login) json, status);
	}

}
