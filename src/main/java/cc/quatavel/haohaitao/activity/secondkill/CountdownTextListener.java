/*
 * Copies the hour, minute and second parts of the activity's countdown timer into the three
 * countdown buttons each time the timer calls it. It reaches the activity through the list
 * callback that registers it.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class CountdownTextListener implements TimeListerer {
    final SecondKillListCallback callback;

    CountdownTextListener(SecondKillListCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTimeout() {
        callback.activity.hourButton.setText(callback.activity.timer.getHour());
        callback.activity.minuteButton.setText(callback.activity.timer.getMinute());
        callback.activity.secondButton.setText(callback.activity.timer.getSecond());

        return false;
    }
}
