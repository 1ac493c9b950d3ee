/*
 * Tick listener for the payment countdown; each call rewrites the pay button label with the
 * timer's current minute and second.
 */
package cc.quatavel.haohaitao.activity.order;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class PayCountdownListener implements TimeListerer {

    final OrderDetailLoadCallback parent;
    PayCountdownListener(OrderDetailLoadCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public boolean onTimeout() {
        // Values are joined as returned; no zero padding is added here.
        parent.activity.payButton.setText("立即付款 " + parent.activity.countdownTimer.getMinute() + ":" + parent.activity.countdownTimer.getSecond());
        return false;
    }
}
