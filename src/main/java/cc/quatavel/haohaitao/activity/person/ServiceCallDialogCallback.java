/*
 * Confirm action of the customer-service dialog: dials the fixed service number through
 * DeviceUtil.call with the activity context, then closes the dialog.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.DeviceUtil;

class ServiceCallDialogCallback implements DialogCallback {
	final CustomerServiceActivity activity;
	private final CommonDialog dialog;
	ServiceCallDialogCallback(CustomerServiceActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public boolean callback() {
		DeviceUtil.call("4000000000", activity.context);
		dialog.closeDialog();
		return false;
	}
}
