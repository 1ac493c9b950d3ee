/*
 * On timeout, returns the remind-shipment button to its pressable state: enabled, labelled again,
 * and with the black background and text that the countdown listener also uses for this state.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.Button;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.obsatia.mylibrary.widget.time.TimeListerer;

/**
 * 提醒卖家发货重置
 */
class RemindShipResetListener implements TimeListerer {
	private final Button actionBtn;

	RemindShipResetListener(OrderListAdapter owner,
			Button actionBtn) {

		super();
		this.actionBtn = actionBtn;
		this.owner = owner;
	}

	final OrderListAdapter owner;

	@Override
	public boolean onTimeout() {
        actionBtn.setEnabled(true);
        actionBtn.setText("提醒发货");
        VersionAdapterUtil.setBackground(owner.owner.application.getResources()
                .getDrawable(R.drawable.common_edit_conner_black), actionBtn);
        actionBtn.setTextColor(owner.owner.application.getResources().getColor(R.color.black));
		return false;
	}
}
