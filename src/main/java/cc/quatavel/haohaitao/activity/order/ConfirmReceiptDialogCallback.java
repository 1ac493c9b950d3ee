/*
 * On confirmation of receipt, closes the dialog and then passes the order id to confirmReceipt.
 * That call is made on the owner of the list adapter, reached through the click listener.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class ConfirmReceiptDialogCallback implements DialogCallback {
	ConfirmReceiptDialogCallback(ConfirmReceiptClickListener owner,
			CommonDialog dialog, OrderArray order) {
		super();
		this.owner = owner;
		this.dialog = dialog;
		this.order = order;
	}

	final ConfirmReceiptClickListener owner;
	private final CommonDialog dialog;
	private final OrderArray order;

	@Override
	public boolean callback() {
		dialog.closeDialog();
		// Owner chain: click listener, then list adapter, then the adapter's owner.
		owner.owner.owner.confirmReceipt(order.getOrderId());
		return false;
	}
}
