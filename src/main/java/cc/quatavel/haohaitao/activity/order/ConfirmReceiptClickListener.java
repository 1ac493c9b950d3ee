/*
 * Asks for confirmation before marking an order as received. The dialog's confirm callback carries
 * the order, so the receipt call gets that order's id.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

class ConfirmReceiptClickListener implements View.OnClickListener {
	ConfirmReceiptClickListener(OrderListAdapter owner,
			OrderArray order) {
		super();
		this.owner = owner;
		this.order = order;
	}

	final OrderListAdapter owner;
	private final OrderArray order;

	@Override
	public void onClick(View v) {
		final CommonDialog dialog = new CommonDialog();
		dialog.showCommonDialog(owner.owner.context);
		dialog.setTitle("确认已签收商品?\n\n确认后交易金额将支付到商家账户。");
		// The callback receives this dialog so it can close it before acting.
		dialog.setConfirmCallback(
				new ConfirmReceiptDialogCallback(this, dialog, order));
		dialog.showDialog();
	}
}
