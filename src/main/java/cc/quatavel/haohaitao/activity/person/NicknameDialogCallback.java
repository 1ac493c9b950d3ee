/*
 * Saves the nickname typed in PersonActivity's name dialog as the only profile change, or shows a
 * toast and sends nothing when the name is empty.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.dialog.DialogCallback;

class NicknameDialogCallback implements DialogCallback {

	final PersonActivity activity;

	NicknameDialogCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean callback() {
		// 修改昵称
		if (activity.nameDialog.getName().equals("")) {
			activity.showShortToast("昵称不能为空");
		} else {
			activity.saveProfile(activity.nameDialog.getName(), null, null, null);
		}
		return false;
	}
}
