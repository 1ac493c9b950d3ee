/*
 * Handles the reply to a toggle request tied to the goods detail activity's notice checkbox. On
 * success it closes the progress dialog and toasts the server message. On failure it only inverts
 * the checkbox.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class FavoriteToggleCallback implements NetCallback {

	final GoodsDetailActivity activity;

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return handleSuccess(url, (GenralParam) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return handleFailure(url, (GenralParam) json, status);
	}

	public boolean handleSuccess(String url, GenralParam json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(json.getMessage());
		return false;
	}

	public boolean handleFailure(String url, GenralParam json, AjaxStatus status) {
		// The checkbox is negated from its current state, and the progress dialog is left as it is
		// on this path.
		activity.noticeCheck.setChecked(!activity.noticeCheck.isChecked());
		return false;
	}

	FavoriteToggleCallback(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
