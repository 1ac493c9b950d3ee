/*
 * Receives the reply to the ID-card check started by IdCardValidationDialog. Both outcomes hide
 * the activity's progress dialog and close the ID dialog. Only on success is the address card
 * flagged as valid, a toast shown, and an update typed "cc.quatavel.haohaitaosettlement.submit"
 * sent to the activity.
 */
package cc.quatavel.haohaitao.popup;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;
import java.util.Map;

class IdCardValidateCallback implements NetCallback {

	public boolean onValidateSuccess(String url, GenralParam json, AjaxStatus status) {
		owner.activity.progressDialogDissmiss();
		owner.closeDialog();
		// The value 1 is written to the same Address object the dialog was opened with.
		owner.address.setCardIsValid(1);
		owner.activity.showShortToast("身份证验证成功!");

		Map<String, String> map = new HashMap<String, String>();
		map.put("cc.quatavel.haohaitaotype", "cc.quatavel.haohaitaosettlement.submit");
		owner.activity.uiUpdate(map);
		return false;

	}

	public boolean onValidateFailure(String url, GenralParam json, AjaxStatus status) {
		owner.activity.progressDialogDissmiss();
		owner.closeDialog();
		return false;
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		// These casts hold because the request passes GenralParam.class as the reply type.
		return onValidateFailure(url, (GenralParam) json, status);
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onValidateSuccess(url, (GenralParam) json, status);
	}

	IdCardValidateCallback(IdCardValidationDialog owner) {
		this.owner = owner;
	}

	final IdCardValidationDialog owner;
}
