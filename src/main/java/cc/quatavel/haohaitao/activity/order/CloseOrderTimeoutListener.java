/*
 * Switches an order row to its closed look when the row's timer expires. It hides the logistics
 * and evaluate buttons, sets the closed status text and asks the adapter's owner to recompute the
 * pay button.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class CloseOrderTimeoutListener implements TimeListerer {
	CloseOrderTimeoutListener(OrderListAdapter owner,
			Button viewLogisticsBtn,
			Button evaluateBtn,
			TextView statusView,
			Button timeBtn,
			CheckBox agreeBox) {

		super();
		this.viewLogisticsBtn = viewLogisticsBtn;
		this.evaluateBtn = evaluateBtn;
		this.statusView = statusView;
		this.timeBtn = timeBtn;
		this.agreeBox = agreeBox;

		this.owner = owner;
	}

	final OrderListAdapter owner;
	private final Button viewLogisticsBtn;
	private final Button evaluateBtn;
	private final TextView statusView;
	private final Button timeBtn;
	private final CheckBox agreeBox;

	@Override
	public boolean onTimeout() {
		viewLogisticsBtn.setVisibility(View.GONE);
		evaluateBtn.setVisibility(View.GONE);
		statusView.setText(owner.owner.getResources().getString(
				R.string.aftersale_close));
		timeBtn.setVisibility(View.VISIBLE);
		// Only the NEW tab toggles the selection box here, and INVISIBLE rather than GONE keeps
		// its space so the row layout does not shift.
		if (owner.owner.orderStatus
				.equals(Constant.OrderStatus.NEW.getCode())) {
			agreeBox.setVisibility(View.INVISIBLE);
		}
		// Runs last so the pay button reflects this row's changed state.
		owner.owner.updatePayButton();
		return false;
	}
}
