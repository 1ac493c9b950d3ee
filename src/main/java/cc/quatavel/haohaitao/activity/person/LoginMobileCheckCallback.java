/*
 * Dialog callback on the login screen that checks smsPhoneInput with RegularValidatUtil.isMobile.
 * An invalid number shows a short Toast through the activity context; a valid one calls
 * requestSmsCode.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.Toast;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.RegularValidatUtil;

class LoginMobileCheckCallback implements DialogCallback {
	final LoginActivity activity;

	LoginMobileCheckCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean callback() {
		if (!RegularValidatUtil.isMobile(activity.smsPhoneInput.getText().toString())) {
			Toast.makeText(activity.context, "请输入正确手机号", Toast.LENGTH_SHORT).show();
		} else {
			activity.requestSmsCode();
		}
		return false;
	}

}
