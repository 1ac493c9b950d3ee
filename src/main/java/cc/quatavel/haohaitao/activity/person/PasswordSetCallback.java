/*
 * After the server accepts a newly set password, marks the stored user as type "1", not
 * third-party and able to modify, saves that, then replaces the password screen with
 * PersonActivity.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class PasswordSetCallback extends NetSuccessCallback<Login> {
	
	final PasswordSettingActivity activity;

	PasswordSetCallback(PasswordSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean success(String url, Login object,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(object.getMessage());

		activity.application.getUserInfo().setType("1");
		activity.application.getUserInfo().setThird(false);
		activity.application.getUserInfo().setCanModify("1");
		activity.application.saveUserInfo(activity.context);

		Intent intent = new Intent(activity.context, PersonActivity.class);
		activity.startActivity(intent);
		// Finishing removes the password screen from the back stack, so going back does not return
		// to it.
		activity.finish();
		return false;
	}
}
