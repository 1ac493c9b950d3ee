package cc.quatavel.haohaitao.activity.home;

import com.obsatia.mylibrary.widget.time.TimeListerer;

/**
 * Reloads the flash-sale list on timeout unless it is empty or the first item's end time is already before the
 * stored current time.
 */
class SecondKillTimeoutListener implements TimeListerer {
    final SecondRecommendCallback callback;

    SecondKillTimeoutListener(SecondRecommendCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTimeout() {
        // getCurrentTime is the value from the last response, not a live clock.
        if (callback.homeFragment.secondKillList.getGoodsArray().length == 0
                || callback.homeFragment.secondKillList.getGoodsArray()[0].getEndTime() - callback.homeFragment.secondKillList.getCurrentTime() < 0) {
            return false;
        } else {
            callback.homeFragment.getSecondRecommend();
            return false;
        }
    }
}
