/*
 * Receives the result of a follow request for GoodsDetailActivity. Success shows the server
 * message as a toast, failure flips the follow checkbox back, and both paths then save the collect
 * state.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class FollowCallback implements NetCallback {
	final GoodsDetailActivity detailActivity;

	FollowCallback(GoodsDetailActivity activity) {
		detailActivity = activity;
	}

	/**
	 * The progress dialog is dismissed before the toast, and the check state stays as the user set
	 * it.
	 */
	public boolean onFollowSuccess(String s, GenralParam com_genralparam, AjaxStatus ajaxstatus) {
		detailActivity.progressDialogDissmiss();
		detailActivity.showShortToast(com_genralparam.getMessage());
		detailActivity.saveCollectState();
		return false;
	}

	// On failure the check state is flipped back
	public boolean onFollowFailure(String s, GenralParam com_genralparam, AjaxStatus ajaxstatus) {
		detailActivity.collectCheck.setChecked(!detailActivity.collectCheck.isChecked());
		detailActivity.collectCheck.setText("已关注");
		// Saved after the flip, so the stored state matches the checkbox again.
		detailActivity.saveCollectState();
		return false;
	}

	@Override
	public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
		return onFollowFailure(s, (GenralParam) obj, ajaxstatus);
	}

	@Override
	public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
		return onFollowSuccess(s, (GenralParam) obj, ajaxstatus);
	}
}
