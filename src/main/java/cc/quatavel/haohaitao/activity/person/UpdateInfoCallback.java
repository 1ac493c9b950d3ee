/*
 * Applies a confirmed profile update to the stored user info, writing only the fields that were
 * given non-null to the constructor. It then refreshes PersonActivity and closes all four of its
 * edit dialogs.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class UpdateInfoCallback extends NetSuccessCallback<GenralParam> {
	
	final PersonActivity activity;
	private final String avatarUrl;
	private final String nickName;
	private final String sex;
	private final String birthday;

	UpdateInfoCallback(PersonActivity activity, String avatar, String nickName, String telephone, String birthday) {
		this.activity = activity;
		this.avatarUrl = avatar;
		this.nickName = nickName;
		// The argument named telephone is stored in sex and later written with setSex.
		this.sex = telephone;
		this.birthday = birthday;
	}

	@Override
	public boolean success(String url, GenralParam object,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		if (avatarUrl != null) {
			// The stored avatar comes from activity.tempValue, which AvatarUploadCallback sets to
			// the uploaded URL; avatarUrl only signals that the avatar changed.
			activity.application.getUserInfo().setAvatar(activity.tempValue);
		}
		if (nickName != null) {
			activity.application.getUserInfo().setNickName(nickName);
		}
		if (sex != null) {
			activity.application.getUserInfo().setSex(sex);
		}
		if (birthday != null) {
			activity.application.getUserInfo().setBirthday(birthday);
		}
		activity.application.saveUserInfo(activity.context);
		activity.refreshUserInfo();
		activity.showShortToast(object.getMessage());
		
		// All four dialogs are closed, whichever one started the save.
		activity.birthdayDialog.closeDialog();
		activity.nameDialog.closeDialog();
		activity.sexDialog.closeDialog();
		activity.avatarDialog.closeDialog();

		return false;
	}
}
