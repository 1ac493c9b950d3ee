/*
 * Stores the checkbox state in the order when the box is tapped, then asks the adapter's owner to
 * recompute the pay button from the selections.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.OrderArray;

class SelectOrderClickListener implements View.OnClickListener {
	final OrderListAdapter owner;
	private final OrderArray order;
	private final CheckBox agreeBox;

	SelectOrderClickListener(OrderListAdapter owner, OrderArray order, CheckBox agreeBox) {
		this.owner = owner;
		this.order = order;
		this.agreeBox = agreeBox;
	}

	@Override
	public void onClick(View v) {
		// A CheckBox toggles itself before its click listeners run, so isChecked already gives the
		// new state.
		order.setSelect(agreeBox.isChecked());
		owner.owner.updatePayButton();
	}
}
