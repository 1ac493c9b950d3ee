/*
 * Opens the detail screen for the tapped order and starts it for a result with request code 1. The
 * order id goes under the same extra key that the evaluation and logistics screens use.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class OrderDetailClickListener implements View.OnClickListener {
	OrderDetailClickListener(OrderListAdapter owner, OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	final OrderListAdapter owner;
	private final OrderArray order;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				owner.owner.context,
				OrderDetailActivity.class
		);
		intent.putExtra(
				"cc.quatavel.haohaitaoorder.id",
				order.getOrderId()
		);
		owner.owner.startActivityForResult(intent, 1);
	}
}
