/*
 * Handles a tap on the cancel-order button by asking for confirmation. The order is not cancelled
 * in the app: the confirm button sends the user to customer service instead.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.popup.CommonDialog;

/** 取消订单监听器 */
class CancelOrderClickListener implements View.OnClickListener {
	CancelOrderClickListener(OrderListAdapter owner) {
        this.owner = owner;
	}

	final OrderListAdapter owner;

	@Override
	public void onClick(View v) {
		final CommonDialog dialog = new CommonDialog();
		dialog.showCommonDialog(owner.owner.context);
		dialog.setTitle("确认取消订单?");
		dialog.setCancelText("暂不取消");
		dialog.setSureText("联系客服取消");
		dialog.setConfirmCallback(new CancelOrderDialogCallback(this, dialog));
		dialog.showDialog();
	}
}
