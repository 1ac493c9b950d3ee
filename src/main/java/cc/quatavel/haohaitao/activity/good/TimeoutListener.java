/*
 * Countdown timeout handler that asks the goods detail screen to reload its detail, then returns
 * false.
 */
package cc.quatavel.haohaitao.activity.good;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class TimeoutListener implements TimeListerer {
    final GoodDetailCallback owner;

    TimeoutListener(GoodDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTimeout() {
        this.owner.owner.loadDetail();
        return false;
    }
}
