/*
 * Dialog confirm callback for deleting an order from the detail screen. The id comes from the
 * intent that started OrderDetailActivity, so that intent must carry it.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

/**
 * Closes the dialog and then calls deleteOrder with the order id from the launching intent.
 */
class DeleteOrderConfirmListener implements DialogCallback {

	private final CommonDialog dialog;
	final OrderDetailActivity activity;

	@Override
	public boolean callback() {
		dialog.closeDialog();
		// The id key is the package name joined directly to "order.id".
		activity.deleteOrder(activity.getIntent().getStringExtra("cc.quatavel.haohaitao" + "order.id"));

		return false;
	}

	DeleteOrderConfirmListener(OrderDetailActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
