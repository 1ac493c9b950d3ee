/*
 * Timer listener that writes a flash-sale row's countdown text from the timer's hour, minute and
 * second values. The label says time until start or time until end depending on the item's begin
 * time and the current time captured with it, not on the live countdown. Group items are left
 * untouched here because the adapter sets their fixed start or end text.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.TextView;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.obsatia.mylibrary.widget.time.AcutionTimer;
import com.obsatia.mylibrary.widget.time.TimeListerer;

/**
 * 更新时间文本倒计时
 */
class GoodsTimeoutTextListener implements TimeListerer {
    
    final GoodsListAdapter host;
    private final GoodsArray goods;
    private final TextView timeText;
    private final AcutionTimer timer;
    
    GoodsTimeoutTextListener(GoodsListAdapter host, GoodsArray goods, TextView timeText, AcutionTimer timer) {
        this.host = host;
        this.goods = goods;
        this.timeText = timeText;
        this.timer = timer;
    }
    
    @Override
    public boolean onTimeout() {
        if (goods.getFavoriteType().equals(Constant.FavoriteType.SECOND.getCode())) {
            if ((goods.getBeginTime() - goods.getCurrentTime()) > 0) {
                timeText.setText("距开始   " + timer.getHour() + ":" + timer.getMinute() + ":" + timer.getSecond());
            } else {
                timeText.setText("距结束   " + timer.getHour() + ":" + timer.getMinute() + ":" + timer.getSecond());
            }
        }
        return false;
    }
}
