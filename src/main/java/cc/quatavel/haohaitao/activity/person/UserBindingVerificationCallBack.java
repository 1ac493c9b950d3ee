/*
 * Gate before requesting a binding code on UserBindingActivity. The trimmed phone text must pass
 * RegularValidatUtil.isMobile; otherwise only a toast is shown.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.Toast;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.RegularValidatUtil;

class UserBindingVerificationCallBack implements DialogCallback {
	final UserBindingActivity activity;

	UserBindingVerificationCallBack(UserBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean callback() {
		// Because of the trim, leading or trailing spaces do not fail the check.
		if (!RegularValidatUtil.isMobile(activity.phoneInput.getText()
				.toString().trim())) {
			Toast.makeText(activity, "请输入正确手机号", Toast.LENGTH_SHORT).show();
		} else {
			activity.requestBindingCode();
		}
		return false;
	}
}
