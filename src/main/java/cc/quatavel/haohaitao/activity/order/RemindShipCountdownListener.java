/*
 * On each timer tick, decides whether the remind-shipment button can be pressed again. Once a day
 * has passed since the last reminder, it is re-enabled with black styling. Otherwise it stays
 * disabled in grey and shows the timer's hour, minute and second.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.Button;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.OrderArray;

import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.obsatia.mylibrary.widget.time.AcutionTimer;
import com.obsatia.mylibrary.widget.time.TimeListerer;

/**
 * 提醒卖家发货倒计时
 */
class RemindShipCountdownListener implements TimeListerer {
	private final Button actionBtn;
	private final AcutionTimer timer;
	private final OrderArray order;

	RemindShipCountdownListener(OrderListAdapter owner,
			OrderArray order,
			Button actionBtn, AcutionTimer timer) {

		super();
		this.actionBtn = actionBtn;

		this.timer = timer;
		this.order = order;
		this.owner = owner;
	}

	final OrderListAdapter owner;

	@Override
	public boolean onTimeout() {
		// Current time is the order's server time plus elapsedSeconds in milliseconds; the long
		// literal keeps the product in long arithmetic. The limit is 24*60*60*1000 = 86,400,000
		// ms, one day, so a reminder sent 23 hours ago keeps the button disabled.
		if (order.getNowTime() + owner.owner.elapsedSeconds * 1000l
				- order.getRemindTime() >= 24 * 60 * 60 * 1000) {
			actionBtn.setText("提醒发货");
			actionBtn.setEnabled(true);
			VersionAdapterUtil.setBackground(owner.owner.application.getResources()
					.getDrawable(R.drawable.common_edit_conner_black), actionBtn);
			actionBtn.setTextColor(owner.owner.application.getResources().getColor(R.color.black));
		} else {
			actionBtn.setEnabled(false);

			actionBtn.setText("本次已提醒 "
					+ timer.getHour()
					+ ":" + timer.getMinute() + ":"
					+ timer.getSecond());
			VersionAdapterUtil.setBackground(owner.owner.application.getResources()
					.getDrawable(R.drawable.common_edit_conner_grey_enable), actionBtn);
			actionBtn.setTextColor(owner.owner.application.getResources().getColor(R.color.grey));
		}
		return false;
	}
}
