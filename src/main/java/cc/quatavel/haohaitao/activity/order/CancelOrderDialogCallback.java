/*
 * Runs when the cancel-order dialog is confirmed. It closes the dialog, then opens a chat with the
 * shop's support account if that messaging app's package is installed, and otherwise shows the
 * contact number in a toast.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.Toast;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.IntentUtil;

class CancelOrderDialogCallback implements DialogCallback {
	CancelOrderDialogCallback(CancelOrderClickListener owner, CommonDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	final CancelOrderClickListener owner;
	private final CommonDialog dialog;

	@Override
	public boolean callback() {
		dialog.closeDialog();
		if (IntentUtil.isInstallByread("com.tencent.mobileqq")) {
			IntentUtil.jumpToQQ("123456789", owner.owner.owner.context);
		} else {
			Toast.makeText(owner.owner.owner.context,
					"请联系商家QQ:123456789",
					5000).show();
		}
		return false;
	}
}
