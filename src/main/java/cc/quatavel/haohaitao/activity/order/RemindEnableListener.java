/*
 * Timeout listener for the reminder cooldown: it re-enables the notice button and restores the
 * label that the countdown text replaced. It also applies the same black style that is used when
 * the cooldown has already passed at load.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.obsatia.mylibrary.widget.time.TimeListerer;

class RemindEnableListener implements TimeListerer {

    final OrderDetailLoadCallback parent;
    RemindEnableListener(OrderDetailLoadCallback parent)
    {
        this.parent = parent;
    }
    @Override
    public boolean onTimeout() {
        parent.activity.noticeButton.setEnabled(true);
        parent.activity.noticeButton.setText("提醒发货");
        VersionAdapterUtil.setBackground(parent.activity.getResources().getDrawable(R.drawable.common_edit_conner_black), parent.activity.noticeButton);
        parent.activity.noticeButton.setTextColor(parent.activity.getResources().getColor(R.color.black));
        return false;
    }
}
