/*
 * Hosts two coupon fragments as swipeable tabs in SlidingNavigation: tab 0 is
 * UnusedCouponsFragment and tab 1 is ReceivableCouponsFragment. onCreate builds one title view per
 * entry in tabTitles and hands the views and fragments to setTabsAndFragments. It then styles the
 * strip, highlights tab 0, and may jump to a page chosen by an intent extra.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.SlidingNavigation;
import cc.quatavel.haohaitao.define.Constant.CouponsType;
import cc.quatavel.haohaitao.define.Constant.OrderStatus;

import java.util.ArrayList;

public class CouponsSilidingActivity extends SlidingNavigation {
	private LinearLayout screenLayout;
	private TextView screenText;
	private ArrayList fragmentList = new ArrayList();
	private ArrayList tabViewList = new ArrayList();
	/**
	 * Titles are matched to tabFragments by index, so the two arrays must keep the same order and
	 * length.
	 */
	private String tabTitles[] = new String[] { "未使用", "未领取" };
	private ReceivableCouponsFragment toReceiveFragment = new ReceivableCouponsFragment();
	private UnusedCouponsFragment availableFragment = new UnusedCouponsFragment();
	private Fragment tabFragments[] = { availableFragment, toReceiveFragment };
	String statusCode = OrderStatus.ALL.getCode();

	/**
	 * Reloads only the unused-coupons fragment; the receivable fragment is not refreshed here.
	 */
	public void setupPager() {
		availableFragment.refreshCoupons();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的优惠券");
		setLogoVisible(View.GONE);
		setTitleVisible(View.VISIBLE);

		for (int i = 0; i < tabTitles.length; i++) {
			// Each tab is an inflated text view wrapped in a RelativeLayout that it fills
			// completely.
			RelativeLayout view = new RelativeLayout(this);
			TextView tv = (TextView) LayoutInflater.from(context).inflate(
					R.layout.order_siliding_tv, null);
			tv.setText(tabTitles[i]);
			view.addView(tv, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			tabViewList.add(view);
		}

		for (int i = 0; i < tabFragments.length; i++) {
			fragmentList.add(tabFragments[i]);
		}

		setScrollMargin(60);
		setTabsAndFragments(tabViewList, fragmentList);

		setScrollBackgroundColor(getResources().getColor(R.color.white));
		setIndicatorBackgroundColor(getResources().getColor(
				R.color.common_style));
		setIndicatorResource(R.drawable.classfiy_line);
		// Highlights the first tab before any page chosen by the intent, so tab 0 is the default.
		updateTabSelection(0);
		screenLayout = (LinearLayout) findViewById(R.id.l_screen);
		screenText = (TextView) findViewById(R.id.tv_screen);
		// No onClick override exists here, so clicks on this layout go to the inherited handler.
		screenLayout.setOnClickListener(this);
		String couponsType = getIntent().getStringExtra("cc.quatavel.haohaitaotype");
		
		// A NORMAL code selects page 0 and a TORECEIVE code selects page 1. A null or unknown
		// value leaves the screen on tab 0.
		if(couponsType!=null)
		{
			if (couponsType.equals(CouponsType.NORMAL
					.getCode())) {
				selectPage(0);
			} else if (couponsType.equals(CouponsType.TORECEIVE
					.getCode())) {
				selectPage(1);
			}
		}
	}
}
