/*
 * Tick listener for the reminder cooldown; while the notice button is disabled, it shows the
 * second timer's hour, minute and second in the label.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.obsatia.mylibrary.widget.time.TimeListerer;

class RemindCountdownListener implements TimeListerer {

    final OrderDetailLoadCallback parent;
    RemindCountdownListener(OrderDetailLoadCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public boolean onTimeout() {
        parent.activity.noticeButton.setText("本次已提醒 " + parent.activity.secondCountdownTimer.getHour() + ":" + parent.activity.secondCountdownTimer.getMinute() + ":" + parent.activity.secondCountdownTimer.getSecond());
        // The background and text colour are set to grey on every tick, not only on the first.
        VersionAdapterUtil.setBackground(parent.activity.getResources().getDrawable(R.drawable.common_edit_conner_grey_enable), parent.activity.noticeButton);
        parent.activity.noticeButton.setTextColor(parent.activity.getResources().getColor(R.color.grey));
        return false;
    }
}
