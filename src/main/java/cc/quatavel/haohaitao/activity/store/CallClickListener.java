/*
 * Turns a tap into a confirmation dialog for the current activity's context. Confirming is handled
 * by CallDialogCallback, which dials the store's phone number.
 */
package cc.quatavel.haohaitao.activity.store;

import android.view.View;

import cc.quatavel.haohaitao.popup.CommonDialog;

class CallClickListener implements View.OnClickListener {

	final StoreDetailCallback host;

	CallClickListener(StoreDetailCallback host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		CommonDialog dialog = new CommonDialog();
		dialog.showCommonDialog(host.activity.context);
		dialog.setTitle("是否拨打电话?");
		// The callback gets this listener so it can reach the activity, and the dialog so it can
		// close it after dialing.
		dialog.setConfirmCallback(new CallDialogCallback(this, dialog));
		dialog.showDialog();
	}

}
