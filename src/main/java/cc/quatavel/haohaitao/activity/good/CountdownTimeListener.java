/*
 * Tick handler for the auction countdown on the goods detail page. It first prints the timer's
 * current time through the owner's date format, then fills the three number buttons and their unit
 * labels from the timer. When the total day count is nonzero, the buttons show days, hours and
 * minutes; otherwise they show hours, minutes and seconds, so the display always has three units.
 */
package cc.quatavel.haohaitao.activity.good;

import com.obsatia.mylibrary.widget.time.TimeListerer;

import java.util.Date;

class CountdownTimeListener implements TimeListerer {

    final GoodDetailCallback page;

    CountdownTimeListener(GoodDetailCallback goodDetailCallback) {
        this.page = goodDetailCallback;
    }

    @Override
    public boolean onTimeout() {
    	// 当前时间
        Date date = new Date(page.owner.acutionTimer.getTime());
        page.owner.timeText.setText(page.owner.dateFormat.format(date));
        // 更新时间数据
        if (page.owner.acutionTimer.getTotalDay() != 0) {
            page.owner.hourButton.setText(page.owner.acutionTimer.getDay() + "");
            page.owner.semicolonText1.setText("天");
            page.owner.minuteButton.setText(page.owner.acutionTimer.getHour());
            page.owner.semicolonText2.setText("时");
            page.owner.secondButton.setText(page.owner.acutionTimer.getMinute());
            page.owner.semicolonText3.setText("分");
        } else {
            page.owner.hourButton.setText(page.owner.acutionTimer.getHour());
            page.owner.semicolonText1.setText("时");
            page.owner.minuteButton.setText(page.owner.acutionTimer.getMinute());
            page.owner.semicolonText2.setText("分");
            page.owner.secondButton.setText(page.owner.acutionTimer.getSecond());
            page.owner.semicolonText3.setText("秒");
        }

        return false;
    }
}
