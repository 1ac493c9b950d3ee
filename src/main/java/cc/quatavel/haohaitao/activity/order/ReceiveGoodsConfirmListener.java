/*
 * Dialog confirm callback for confirming receipt of an order on the detail screen. It reads the
 * same intent extra as the delete listener, so the screen must be started with that id.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

/**
 * Closes the dialog and then calls confirmReceipt with the order id from the launching intent.
 */
class ReceiveGoodsConfirmListener implements DialogCallback {

	final OrderDetailActivity activity;
	private final CommonDialog dialog;

	@Override
	public boolean callback() {
		dialog.closeDialog();
		// The id key is the package name joined directly to "order.id".
		activity.confirmReceipt(activity.getIntent().getStringExtra("cc.quatavel.haohaitao" + "order.id"));

		return false;
	}

	ReceiveGoodsConfirmListener(OrderDetailActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
