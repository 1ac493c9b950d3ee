/*
 * Dialog callback on the forgot-password screen that checks the phone field with
 * RegularValidatUtil.isMobile. An invalid number shows an error toast; a valid one requests a
 * verification code.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.RegularValidatUtil;

class ForgetMobileCheckCallback implements DialogCallback {
	final ForgetActivity activity;

	ForgetMobileCheckCallback(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean callback() {
		if (!RegularValidatUtil.isMobile(activity.phoneEdit.getText().toString())) {
			activity.showShortToast("请输入正确手机号");
		} else {
			activity.requestVerifyCode();
		}
		return false;
	}

}
