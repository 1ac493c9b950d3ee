/*
 * Confirm callback on SourceAcivity. It closes its dialog first, then calls deleteAllPoints, and
 * returns false.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.dialog.DialogCallback;

import cc.quatavel.haohaitao.popup.CommonDialog;

class SourceClearConfirmCallback implements DialogCallback {
	final SourceAcivity activity;
	private final CommonDialog dialog;

	SourceClearConfirmCallback(SourceAcivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public boolean callback() {
		dialog.closeDialog();
		activity.deleteAllPoints();
		return false;
	}
}
