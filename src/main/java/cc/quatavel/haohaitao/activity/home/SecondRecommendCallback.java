/*
 * Handles the flash-sale list response. It stores the list on the fragment and hides the section
 * when the list is empty. Otherwise it drives one shared AcutionTimer from the first item's start
 * or end time: SecondKillTickListener writes the hour, minute and second buttons, and
 * SecondKillTimeoutListener may reload the list. It then rebuilds the pager pages and the
 * indicator radio buttons for the goods. Failure only ends the pull-to-refresh.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.SecondRecommendList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

class SecondRecommendCallback implements NetCallback {
    final HomeFragment homeFragment;

    SecondRecommendCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public boolean onSecondRecommendLoaded(String url, SecondRecommendList object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        // 保存秒杀对象
        homeFragment.secondKillList = object;
        if (homeFragment.secondKillList.getGoodsArray().length == 0) {
            homeFragment.rSecond.setVisibility(View.GONE);
        } else {
            homeFragment.rSecond.setVisibility(View.VISIBLE);
            // The timer is created once and reused across reloads; later responses only reset its
            // times and listeners.
            if (homeFragment.timer == null) {
                homeFragment.timer = new AcutionTimer(homeFragment.context);
            }
            // Picks the countdown target. If the first item starts after the current time, the
            // timer counts to its start in grey; otherwise it counts to its end in the common
            // colour. For example, start 1000 and current 900 give 100 > 0, so the start time is
            // used.
            if (homeFragment.secondKillList.getGoodsArray()[0].getStartTime() - homeFragment.secondKillList.getCurrentTime() > 0) {
                homeFragment.timer.setTime(homeFragment.secondKillList.getGoodsArray()[0].getStartTime());
                homeFragment.setTimeColor(homeFragment.getResources().getColor(R.color.time_grey));
            } else {
                homeFragment.timer.setTime(homeFragment.secondKillList.getGoodsArray()[0].getEndTime());
                homeFragment.setTimeColor(homeFragment.getResources().getColor(R.color.common_style));
            }
            homeFragment.timer.setCurTime(object.getCurrentTime());
            homeFragment.timer.setTimeoutListener(new SecondKillTimeoutListener(this));
            homeFragment.timer.setTimeListener(new SecondKillTickListener(this));
            // Only an inactive timer is started, so a reload does not start it again; calibration
            // then resyncs it with the new current time.
            if (!homeFragment.timer.isActive()) {
                homeFragment.timer.start();
            }
            homeFragment.timer.calibration();
            if (object.getGoodsArray().length != 0) {
                homeFragment.secondViews.clear();
                // Pages are wrapped for looping: a copy of the last item comes first, then every
                // item, then a copy of the first. With 3 goods the pages come from indices
                // 2,0,1,2,0. With one good only index 0 is added, once.
                View nextView1 = homeFragment.getSecondViewInit(object.getGoodsArray().length - 1);
                homeFragment.secondViews.add(nextView1);
                if (object.getGoodsArray().length > 1) {
                    for (int i = 0; i < object.getGoodsArray().length; i++) {
                        View imageView = homeFragment.getSecondViewInit(i);
                        homeFragment.secondViews.add(imageView);
                    }
                    View imageView2 = homeFragment.getSecondViewInit(0);
                    homeFragment.secondViews.add(imageView2);
                }
                // One radio button per good, with equal weights, and the group is rebuilt from
                // scratch on each response.
                homeFragment.rgAdSecond.setWeightSum(object.getGoodsArray().length);
                homeFragment.rgAdSecond.removeAllViews();
                homeFragment.rabSecond.clear();
                for (int i = 0; i < object.getGoodsArray().length; i++) {
                    RadioButton radio = new RadioButton(homeFragment.context);
                    radio.setButtonDrawable(R.drawable.point);
                    homeFragment.rabSecond.add(radio);
                    homeFragment.rgAdSecond.addView(radio);
                }
                // The pager is initialised on the first load and only notified after that. init
                // was given these same list objects, which were just refilled in place.
                if (homeFragment.vpSecond.isActive()) {
                    homeFragment.vpSecond.notifyDataSetChanged();
                } else {
                    homeFragment.vpSecond.init(homeFragment.secondViews, homeFragment.rabSecond);
                }
            }
        }
        return false;
    }

    public boolean onSecondRecommendFailed(String url, SecondRecommendList object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return onSecondRecommendFailed(url, (SecondRecommendList) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onSecondRecommendLoaded(url, (SecondRecommendList) object, status);
    }

}
