/*
 * Confirm action for deleting several goods: it closes the dialog, then deletes whatever
 * getSelectArry returns when confirm is pressed.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class DeleteSelectedCallback implements DialogCallback {
	final CartView fragment;
	private final CommonDialog dialog;

	DeleteSelectedCallback(CartView fragment, CommonDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public boolean callback() {
		this.dialog.closeDialog();
		this.fragment.deleteCarts(this.fragment.getSelectArry());
		return false;
	}
}
