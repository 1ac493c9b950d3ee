/*
 * Opens the logistics screen for the tapped order with its id as an extra. Unlike the detail and
 * evaluation listeners, it starts the screen without waiting for a result.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class ViewLogisticsClickListener implements View.OnClickListener {
	ViewLogisticsClickListener(OrderListAdapter owner, OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	final OrderListAdapter owner;
	private final OrderArray order;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				owner.owner.context,
				LogisticsActivity.class
		);
		intent.putExtra(
				"cc.quatavel.haohaitaoorder.id",
				order.getOrderId()
		);
		owner.owner.startActivity(intent);
	}
}
