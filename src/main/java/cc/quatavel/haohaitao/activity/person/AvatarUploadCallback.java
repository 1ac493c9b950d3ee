/*
 * Handles the avatar upload reply for PersonActivity. On success it keeps the uploaded URL in
 * tempValue and saves it as the profile avatar. On failure it resets the head image and shows the
 * server message, or shows a network prompt when there is no reply.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Upload;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.PromptUtil;

class AvatarUploadCallback implements NetCallback<Upload> {
	
	final PersonActivity activity;

	AvatarUploadCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean failure(String url, Upload data, AjaxStatus status) {
		if (data != null) {
			activity.headImage.setBackgroundResource(R.drawable.head_default);
			activity.showShortToast(data.getMessage());
		} else {
			PromptUtil.netWorkPrompt(status, activity.context);
		}
		return false;
	}

	@Override
	public boolean success(String url, Upload object, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// Set before saveProfile because UpdateInfoCallback reads tempValue, not its own avatar
		// argument, when it stores the new avatar.
		activity.tempValue = object.getUrl();
		activity.saveProfile(null, null, null, activity.tempValue);
		return false;
	}

}
