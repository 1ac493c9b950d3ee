/*
 * Refreshes an unpaid order's row on each timer tick. Within thirty minutes of creation, the row
 * shows the pay countdown, the pay button, the to-pay status and, in the NEW tab, the selection
 * box. After that it hides them and shows the amount and the closed status.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.OrderArray;

import com.obsatia.mylibrary.widget.time.AcutionTimer;
import com.obsatia.mylibrary.widget.time.TimeListerer;

/**
 * 待付款倒数定时器
 */
class UnpaidCountdownListener implements TimeListerer {
	final OrderListAdapter owner;
	private final TextView statusView;
	private final Button payBtn;
	private final Button timeBtn;
	private final Button amountBtn;
	private final CheckBox agreeBox;
	private final AcutionTimer timer;
	private final OrderArray order;

	UnpaidCountdownListener(OrderListAdapter owner,
			OrderArray order,
			Button timeBtn,
			TextView statusView,
			Button amountBtn,
			Button payBtn,
			CheckBox agreeBox,
			AcutionTimer timer) {

		super();
		this.owner = owner;
		this.statusView = statusView;
		this.payBtn = payBtn;
		this.timeBtn = timeBtn;
		this.amountBtn = amountBtn;
		this.agreeBox = agreeBox;

		this.timer = timer;
		this.order = order;
	}

	@Override
	public boolean onTimeout() {
		// Elapsed time is the order's server time plus elapsedSeconds in milliseconds, minus the
		// creation time. The limit is 30*60*1000 = 1,800,000 ms. An order created 29 minutes
		// before server time, with 90 seconds elapsed, reaches 30.5 minutes, so the row closes.
		if (order.getNowTime() + owner.owner.elapsedSeconds * 1000
				- order.getCreateTimeInLong() < 30 * 60 * 1000) {
			timeBtn.setText("立即付款 " + timer.getMinute() + ":"
					+ timer.getSecond());
			payBtn.setVisibility(View.VISIBLE);
			statusView.setText(owner.owner.getResources().getString(
					R.string.aftersale_pay));
			timeBtn.setVisibility(View.VISIBLE);
			amountBtn.setVisibility(View.GONE);
			if (owner.owner.orderStatus
					.equals(Constant.OrderStatus.NEW.getCode())) {
				agreeBox.setVisibility(View.VISIBLE);
			}
		} else {
			payBtn.setVisibility(View.GONE);
			statusView.setText(owner.owner.getResources().getString(
					R.string.aftersale_close));
			timeBtn.setVisibility(View.GONE);
			amountBtn.setVisibility(View.VISIBLE);
			if (owner.owner.orderStatus
					.equals(Constant.OrderStatus.NEW.getCode())) {
				// INVISIBLE keeps the box's space so the row does not shift.
				agreeBox.setVisibility(View.INVISIBLE);
			}
		}
		return false;
	}
}
