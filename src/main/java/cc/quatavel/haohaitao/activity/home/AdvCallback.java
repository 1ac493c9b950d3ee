/*
 * Turns a downloaded rolling-advertisement list into the pages and position dots of the coupon
 * screen's ad pager. success() passes the result to showAdvertisements(), which writes straight
 * into the fields of the CounponsPickActivity it holds. failure() goes to ignoreAdvertisements(),
 * which leaves the current ads on screen.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.RollingAdv;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class AdvCallback implements NetCallback {
	final CounponsPickActivity activity;

	AdvCallback(CounponsPickActivity activity) {
		this.activity = activity;
	}

	/**
	 * Stores the result on the activity, then rebuilds pickList, couponItems and rg_ad only when
	 * there is at least one ad. An empty array changes nothing but activity.rollingAdv. Every path
	 * returns false.
	 */
	public boolean showAdvertisements(String url, RollingAdv rollingAdv, AjaxStatus ajaxStatus) {
		
		this.activity.rollingAdv = rollingAdv;
		if (rollingAdv.getAdvArray().length != 0) {
			this.activity.img_ad.setVisibility(View.GONE);
			this.activity.pickList.clear();
			// With more than one ad, the list is wrapped for looping: last ad, then every ad, then
			// the first ad. For 3 ads that gives views for indices 2, 0, 1, 2, 0, which is five
			// pages. With one ad, -1 + 1 is 0, so the list holds only view 0.
			this.activity.pickList.add(this.activity
					.createAdView(-1 + rollingAdv.getAdvArray().length));
			if (rollingAdv.getAdvArray().length > 1) {
				for (int i = 0; i < rollingAdv.getAdvArray().length; i++)
					this.activity.pickList.add(this.activity.createAdView(i));
				this.activity.pickList.add(this.activity.createAdView(0));
			}
			int j = rollingAdv.getAdvArray().length;
			// One dot per real ad, not per wrapped page, so the radio group's weight sum equals
			// the ad count.
			this.activity.rg_ad.setWeightSum(j);
			this.activity.rg_ad.removeAllViews();
			this.activity.couponItems.clear();
			for (int k = 0; k < rollingAdv.getAdvArray().length; k++) {
				RadioButton dot = new RadioButton(
						this.activity.context);
				dot.setButtonDrawable(R.drawable.point);
				this.activity.couponItems.add(dot);
				this.activity.rg_ad.addView(dot);
			}
			// A pager that is already running only needs a refresh of its existing lists. The
			// early return keeps init() from running twice.
			if (this.activity.vp_ad.isActive()) {
				this.activity.vp_ad.notifyDataSetChanged();
				return false;
			}
			this.activity.vp_ad.init(this.activity.pickList,
					this.activity.couponItems);
		}
		return false;
	}

	public boolean ignoreAdvertisements(String url,
			RollingAdv adv, AjaxStatus status) {
		return false;
	}

	@Override
	public boolean failure(String url, Object rollingAdv,
			AjaxStatus ajaxStatus) {
		return ignoreAdvertisements(url, (RollingAdv) rollingAdv, ajaxStatus);
	}

	@Override
	public boolean success(String url, Object rollingAdv,
			AjaxStatus ajaxStatus) {
		return showAdvertisements(url, (RollingAdv) rollingAdv, ajaxStatus);
	}
}
