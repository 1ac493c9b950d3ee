/*
 * Logs the user out from PersonActivity. After the session ends and tokens are updated, it opens
 * LoginActivity, finishes the person page and closes the confirm dialog it was given.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.popup.ConfirmDialog;

/**
 * log off"注销"按钮点击事件 处理
 * 
 *
 */
class LogoutClickListener implements View.OnClickListener {
	
	final PersonActivity activity;
	
	private final ConfirmDialog dialog;

	LogoutClickListener(PersonActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.application.logout(activity);
		activity.addOrUpdateTokens();
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
		dialog.closeDialog();
	}
}
