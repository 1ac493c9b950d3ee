/*
 * Timeout listener for the payment countdown. When the 30-minute window runs out while the screen
 * is open, it switches the screen to the closed state: pay and cancel are hidden and delete is
 * shown, as OrderDetailLoadCallback does for an order that had already expired at load.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class PayCountdownCloseListener implements TimeListerer {

    final OrderDetailLoadCallback parent;
    PayCountdownCloseListener(OrderDetailLoadCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public boolean onTimeout() {
        parent.activity.payButton.setVisibility(View.GONE);
        parent.activity.statusView.setText(parent.activity.getResources().getString(R.string.aftersale_close));
        parent.activity.deleteButton.setVisibility(View.VISIBLE);
        parent.activity.cancelButton.setVisibility(View.GONE);
        return false;
    }
}
