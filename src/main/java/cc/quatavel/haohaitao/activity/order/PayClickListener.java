/*
 * Starts payment for one order from the list. It packs the order's id, serial number, amount and
 * remark into a Pay object and passes it to the payment-method screen for a result.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.Pay;

class PayClickListener implements View.OnClickListener {
	PayClickListener(OrderListAdapter owner, OrderArray order) {
		this.owner = owner;
		this.order = order;
	}

	final OrderListAdapter owner;
	private final OrderArray order;

	@Override
	public void onClick(View v) {
		Intent payIntent = new Intent(
				owner.owner.context,
				PayMethedActivity.class);
		final Pay pay = new Pay();
		pay.setOrderId(order.getOrderId());
		pay.setOrderSn(order.getOrderSn());
		// Price and order price are both taken from the order amount, so the two start out equal.
		pay.setPrice(order.getOrderAmount());
		pay.setOrderPrice(order.getOrderAmount());
		pay.setMeno(order.getRemark());
		payIntent.putExtra("cc.quatavel.haohaitaopay", pay);

		owner.owner.startActivityForResult(payIntent, 1);
	}
}
