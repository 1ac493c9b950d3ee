/*
 * Success-only network callback. success casts the reply to Message and passes its session id to
 * requestAppCode on RegisterActivity.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Message;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 注册第一步的回调：用返回的 sessionId 作为令牌请求短信验证码（requestAppCode），
 * 之后由 RegisterSendCodeCallback 开始倒计时。
 */
class ValidateCodeCallback extends NetSuccessCallback {
	final RegisterActivity activity;

	ValidateCodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	public boolean handleValidate(String url, Message msg, AjaxStatus status) {
		// Any exception from requesting the code is printed and swallowed, as in
		// RegisterVerificationCallBack.
		try {
			// A null reply ends up in the catch below, since calling getSessionId on null throws
			// inside the try; false is returned either way.
			activity.requestAppCode(msg.getSessionId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleValidate(url, (Message) object, status);
	}
}
