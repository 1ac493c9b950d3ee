/*
 * Confirm action of the call dialog. It dials the phone number from the activity's store detail,
 * reached through the listener's host chain, and then closes the dialog.
 */
package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.DeviceUtil;

import cc.quatavel.haohaitao.popup.CommonDialog;

class CallDialogCallback implements DialogCallback {

	final CallClickListener host;
	private final CommonDialog dialog;

	CallDialogCallback(CallClickListener host, CommonDialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public boolean callback() {
		// The number is read when the user confirms, not when the dialog opened, so it reflects
		// storeDetail at that moment.
		DeviceUtil.call(host.host.activity.storeDetail.getPhone(),
				host.host.activity.context);
		dialog.closeDialog();
		return false;
	}

}
