/*
 * Turns the ad list reply into the carousel. It stores the list on the activity, rebuilds the page
 * views and indicator dots, and then either refreshes the cycling pager or initialises it for the
 * first time. An empty list shows the static placeholder image instead, and both outcomes end the
 * pull-to-refresh animation.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.RollingAdv;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class RollingAdvCallback implements NetCallback<RollingAdv> {
    final SecondKillActivity activity;

    RollingAdvCallback(SecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean failure(String url, RollingAdv json, AjaxStatus status) {
        return onAdvFailed(url, json, status);
    }

    @Override
    public boolean success(String url, RollingAdv json, AjaxStatus status) {
        return onAdvLoaded(url, json, status);
    }

    public boolean onAdvLoaded(String url, RollingAdv json, AjaxStatus status) {
        activity.refreshLayout.onRefreshComplete();

        // This is stored before any createAdView call, because createAdView indexes into
        // activity.rollingAdv.
        activity.rollingAdv = json;
        if (json.getAdvArray().length != 0) {
            activity.adImage.setVisibility(View.GONE);

            if (activity.advViews.size() > 0) {
                activity.advViews.clear();
            }

            // 在第一个界面前添加最后一个广告
            activity.advViews.add(activity.createAdView(json.getAdvArray().length - 1));

            // With more than one ad the pages wrap around: for 3 ads the views are ads 2, 0, 1, 2,
            // 0, five in all. A single ad gets one view only, since length minus one is then 0.
            if (json.getAdvArray().length > 1) {
                for (int i = 0; i < json.getAdvArray().length; i++) {
                    activity.advViews.add(activity.createAdView(i));
                }

                // 在最后一个广告界面末尾添加第一个广告界面
                activity.advViews.add(activity.createAdView(0));
            }

            // There is one dot per real ad, not per page, so the wrap-around copies get no dot of
            // their own. The weight sum equals the dot count.
            activity.adIndicator.setWeightSum(json.getAdvArray().length);
            activity.adIndicator.removeAllViews();
            activity.indicatorViews.clear();

            for (int i = 0; i < json.getAdvArray().length; i++) {
                RadioButton radioButton = new RadioButton(activity.context);
                radioButton.setButtonDrawable(R.drawable.point);
                activity.indicatorViews.add(radioButton);
                activity.adIndicator.addView(radioButton);
            }

            // An active pager is only told that its data changed. advViews, cleared and refilled
            // above, is the same list object that was passed to init.
            if (activity.adViewPager.isActive()) {
                activity.adViewPager.notifyDataSetChanged();

            } else {
                activity.adViewPager.init(activity.advViews, activity.indicatorViews);
            }

        } else {
            activity.adImage.setVisibility(View.VISIBLE);
        }

        return false;
    }

    public boolean onAdvFailed(String url, RollingAdv json, AjaxStatus status) {
        activity.refreshLayout.onRefreshComplete();
        return false;
    }
}
