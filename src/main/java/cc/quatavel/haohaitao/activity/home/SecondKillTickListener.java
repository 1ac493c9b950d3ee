package cc.quatavel.haohaitao.activity.home;

import com.obsatia.mylibrary.widget.time.TimeListerer;

/**
 * On each tick, copies the timer's fields into the three buttons; btnHour receives getHour().
 */
class SecondKillTickListener implements TimeListerer {
    final SecondRecommendCallback callback;

    SecondKillTickListener(SecondRecommendCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTimeout() {
        callback.homeFragment.btnHour.setText(callback.homeFragment.timer.getHour());
        callback.homeFragment.btnMinute.setText(callback.homeFragment.timer.getMinute());
        callback.homeFragment.btnSecond.setText(callback.homeFragment.timer.getSecond());
        return false;
    }
}
