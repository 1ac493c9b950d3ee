/*
 * Applies a goods page reply to the seckill screen. It sets the pull modes, records the reply and
 * its slot, and marks the matching tab. It then shows the countdown state and each slot's label,
 * sets up and calibrates the shared timer, and finally appends or replaces the goods list. The
 * countdown and timeout listeners it installs hold this callback so they can reach the activity. A
 * failure only ends the refresh and the dialog and rolls back page.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.SecondKillList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

import java.util.Calendar;

class SecondKillListCallback implements NetCallback<SecondKillList> {
    final SecondKillActivity activity;

    SecondKillListCallback(SecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean failure(String url, SecondKillList json, AjaxStatus status) {
        return onGoodsFailed(url, json, status);
    }

    @Override
    public boolean success(String url, SecondKillList json, AjaxStatus status) {
        return onGoodsLoaded(url, json, status);
    }

    public boolean onGoodsLoaded(String url, SecondKillList json, AjaxStatus status) {
        activity.progressDialogDissmiss();

        activity.refreshLayout.onRefreshComplete();

        // Pull-up stays on only while more items remain. With 25 items and a page size of 10, page
        // 2 gives 25 > 20, so both modes stay on; page 3 gives 25 <= 30, so only pull-down is
        // left.
        if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
            activity.refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            activity.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        }

        activity.killList = json;
        // An empty slot code from the server keeps the slot the user chose.
        if (!activity.killList.getTimePoint().equals("")) {
            activity.timePoint = activity.killList.getTimePoint();
        }

        activity.nameText.setText(json.getActivityName());

        // The timer is created once and reused across loads; onDestroy stops it.
        if (activity.timer == null) {
            activity.timer = new AcutionTimer(activity.context);
        }

        // Only the matching tab is selected here and nothing is deselected; onClick clears the
        // other tabs before it loads.
        if (activity.timePoint.equals(Constant.SecondKillPoint.EIGHT.getCode())) {
            activity.slotTab1.setSelected(true);
            activity.slotTitle1.setSelected(true);
            activity.slotTime1.setSelected(true);
        }

        if (activity.timePoint.equals(Constant.SecondKillPoint.TWELVE.getCode())) {
            activity.slotTab2.setSelected(true);
            activity.slotTitle2.setSelected(true);
            activity.slotTime2.setSelected(true);
        }

        if (activity.timePoint.equals(Constant.SecondKillPoint.SIXTEEN.getCode())) {
            activity.slotTab3.setSelected(true);
            activity.slotTitle3.setSelected(true);
            activity.slotTime3.setSelected(true);
        }

        if (activity.timePoint.equals(Constant.SecondKillPoint.TWENTY.getCode())) {
            activity.slotTab4.setSelected(true);
            activity.slotTitle4.setSelected(true);
            activity.slotTime4.setSelected(true);
        }

        // The three states come from the server's times. Before the start it shows a grey
        // countdown to the start, between start and end an accent countdown of the time left, and
        // after the end it hides the countdown.
        if ((activity.killList.getCurrentTime() - activity.killList.getStartTime()) < 0) {
            activity.noticeText.setText("距开始");
            activity.timeLayout.setVisibility(View.VISIBLE);
            activity.setTimeColor(activity.getResources().getColor(
                    R.color.time_grey));

        } else if ((activity.killList.getCurrentTime() - activity.killList.getStartTime()) >= 0
                && (activity.killList.getCurrentTime() - activity.killList.getEndTime()) < 0) {
            activity.noticeText.setText("仅剩");
            activity.timeLayout.setVisibility(View.VISIBLE);
            activity.setTimeColor(activity.getResources().getColor(
                    R.color.common_style));

        } else {
            activity.noticeText.setText("本场已结束");
            activity.timeLayout.setVisibility(View.GONE);
        }

        // The slot labels follow the hour of the server's current time in the device's default
        // time zone, not the selected tab. At 13:00, slot 1 reads ended, slot 2 in progress, and
        // slots 3 and 4 upcoming.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(activity.killList.getCurrentTime());
        int currentNow = calendarNow.get(Calendar.HOUR_OF_DAY);

        if (currentNow < 8) {
            activity.slotTitle1.setText("即将开始");
            activity.slotTitle2.setText("即将开始");
            activity.slotTitle3.setText("即将开始");
            activity.slotTitle4.setText("即将开始");

        } else if (currentNow >= 8 && currentNow < 11) {
            activity.slotTitle1.setText("疯抢中");
            activity.slotTitle2.setText("即将开始");
            activity.slotTitle3.setText("即将开始");
            activity.slotTitle4.setText("即将开始");
            // This is the only branch that shows the countdown area, so between 8 and 11 it is
            // visible even if the ended state hid it above.
            activity.timeLayout.setVisibility(View.VISIBLE);

        } else if (currentNow >= 11 && currentNow < 12) {
            activity.slotTitle1.setText("已结束");
            activity.slotTitle2.setText("即将开始");
            activity.slotTitle3.setText("即将开始");
            activity.slotTitle4.setText("即将开始");

        } else if (currentNow >= 12 && currentNow < 15) {
            activity.slotTitle1.setText("已结束");
            activity.slotTitle2.setText("疯抢中");
            activity.slotTitle3.setText("即将开始");
            activity.slotTitle4.setText("即将开始");

        } else if (currentNow >= 15 && currentNow < 16) {
            activity.slotTitle1.setText("已结束");
            activity.slotTitle2.setText("已结束");
            activity.slotTitle3.setText("即将开始");
            activity.slotTitle4.setText("即将开始");

        } else if (currentNow >= 16 && currentNow < 19) {
            activity.slotTitle1.setText("已结束");
            activity.slotTitle2.setText("已结束");
            activity.slotTitle3.setText("疯抢中");
            activity.slotTitle4.setText("即将开始");

        } else if (currentNow >= 19 && currentNow < 20) {
            activity.slotTitle1.setText("已结束");
            activity.slotTitle2.setText("已结束");
            activity.slotTitle3.setText("已结束");
            activity.slotTitle4.setText("即将开始");

        } else if (currentNow >= 20 && currentNow < 23) {
            activity.slotTitle1.setText("已结束");
            activity.slotTitle2.setText("已结束");
            activity.slotTitle3.setText("已结束");
            activity.slotTitle4.setText("疯抢中");

        } else if (currentNow >= 23) {
            activity.slotTitle1.setText("已结束");
            activity.slotTitle2.setText("已结束");
            activity.slotTitle3.setText("已结束");
            activity.slotTitle4.setText("已结束");
        }

        // The timer is retargeted only while the round has not ended: to the start time if that is
        // still ahead, otherwise to the end time, and in both cases it is synced to the server's
        // current time. After the end it keeps its previous target.
        if (json.getEndTime() > json.getCurrentTime()) {
            if (json.getStartTime() - json.getCurrentTime() > 0) {
                activity.timer.setTime(json.getStartTime());
            } else {
                activity.timer.setTime(json.getEndTime());
            }
            activity.timer.setCurTime(json.getCurrentTime());
        }

        // Both listeners are set again on every load and point at this callback.
        activity.timer.setTimeoutListener(new SecondKillTimeoutListener(this));
        activity.timer.setTimeListener(new CountdownTextListener(this));

        // start runs once per cycle, while calibration runs on every load.
        // SecondKillTimeoutListener clears timerStarted so that the load it triggers starts the
        // timer again.
        if (!activity.timerStarted) {
            activity.timer.start();
            activity.timerStarted = true;
        }

        activity.timer.calibration();

        // lastId is the index of the first new item. With 10 items already loaded, page 2 scrolls
        // to index 10, while page 1 clears the list and scrolls to the top.
        int lastId = activity.goods.size();

        if (json.getPage() == 1) {
            activity.goods.clear();
            lastId = 0;
        }

        for (int i = 0; i < json.getGoodsArray().length; i++) {
            activity.goods.add(json.getGoodsArray()[i]);
        }

        activity.adapter.notifyDataSetChanged();

        activity.goodsList.setSelection(lastId);

        return false;
    }

    public boolean onGoodsFailed(String url, SecondKillList json, AjaxStatus status) {
        activity.refreshLayout.onRefreshComplete();
        activity.progressDialogDissmiss();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.page > 1)
            activity.page--;
        return false;
    }
}
