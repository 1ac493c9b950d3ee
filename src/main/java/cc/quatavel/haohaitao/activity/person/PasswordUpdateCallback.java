/*
 * On a successful password change, dismisses the progress dialog, shows the server's message and
 * closes the password update screen.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Login;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class PasswordUpdateCallback extends NetSuccessCallback<Login> {
	
	final PasswordUpdateActivity activity;

	PasswordUpdateCallback(PasswordUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean success(String url, Login object, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(object.getMessage());
		activity.finish();
		return false;
	}
}
