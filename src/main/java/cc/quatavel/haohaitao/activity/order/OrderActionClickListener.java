/*
 * Forwards a tap on the row's action button to remindShipment on the adapter's owner. It passes
 * both the order id and the order itself.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderArray;

class OrderActionClickListener implements View.OnClickListener {
	OrderActionClickListener(OrderListAdapter owner, OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	final OrderListAdapter owner;
	private final OrderArray order;

	@Override
	public void onClick(View v) {
		owner.owner.remindShipment(order.getOrderId(), order);
	}

}
