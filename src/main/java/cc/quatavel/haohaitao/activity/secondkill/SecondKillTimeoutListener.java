/*
 * When the countdown runs out, reloads the goods from page 1 and clears timerStarted so the list
 * callback starts the timer again for its new target.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class SecondKillTimeoutListener implements TimeListerer {
    final SecondKillListCallback callback;

    SecondKillTimeoutListener(SecondKillListCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTimeout() {
        callback.activity.page = 1;
        callback.activity.loadGoods();
        callback.activity.timerStarted = false;

        return false;
    }
}
