/*
 * Opens the store evaluation screen for the tapped order, passing its id as an extra. It starts
 * the screen for a result with request code 1, the same code the detail and pay screens use.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class EvaluateClickListener implements View.OnClickListener {
	EvaluateClickListener(OrderListAdapter owner, OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	final OrderListAdapter owner;
	private final OrderArray order;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				owner.owner.context,
				OrderStoreEvaluationActivity.class
		);
		intent.putExtra(
				"cc.quatavel.haohaitaoorder.id",
				order.getOrderId()
		);
		owner.owner.startActivityForResult(intent, 1);
	}
}
