/*
 * Activity that shows tab views in a horizontally scrolling strip, with a slider image beneath
 * them and a ViewPager of fragments. Views are looked up in onCreate, so init must be called after
 * it. init checks that the tab and fragment counts match, sizes the tabs, adds them, and then
 * builds the pager's adapter and page listener. MyOnPageChangeListener moves the slider through
 * the package-private position fields.
 */
package com.obsatia.mylibrary.widget.slidingnavigation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obsatia.mylibrary.R;
import com.obsatia.mylibrary.util.VersionAdapterUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SlidingNavigation extends FragmentActivity implements
		View.OnClickListener {
	int item_width;// 页标题宽度
	int currentFragmentIndex;// 当页的坐标
	int endPosition;// 整个View要滚动的坐标
	int beginPosition;// 整个view开始的坐标

	/**
	 * Holds the last ViewPager scroll state: 0 is idle, 1 is dragging and 2 is settling.
	 */
	int state = 0;// ViewPager的滑动状态

	ViewPager pager;
	ImageView mImageView;
	HorizontalScrollView mHorizontalScrollView;
	private LinearLayout mLinearLayout;
	private int mScreenWidth;// 屏幕的宽度

	private ArrayList layouts;
	private ArrayList fragments;
	private int itemNum = 1;// nav项目的数量

	@Override
	public void onClick(View v) {
		// Tags are the tab indexes set in initNav; a view without a tag is ignored.
		if (v.getTag() != null) {
			pager.setCurrentItem(((Integer) v.getTag()).intValue(), true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sliding_navigation);
		DisplayMetrics outMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		this.mScreenWidth = outMetrics.widthPixels;

		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsv_view);
		mLinearLayout = (LinearLayout) findViewById(R.id.hsv_content);

		mImageView = (ImageView) findViewById(R.id.img1);

		pager = (ViewPager) findViewById(R.id.pager);

	}

	/**
	 * 初始化底导航栏
	 */
	private void initNav() {
		for (int i = 0; i < this.layouts.size(); i++) {
			// Each element must be a RelativeLayout, or the casts below throw. Each tab gets width
			// item_width and its index as its tag.
			mLinearLayout.addView((View) layouts.get(i), this.item_width,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			((RelativeLayout) layouts.get(i)).setOnClickListener(this);
			((RelativeLayout) layouts.get(i)).setTag(i);
		}
	}

	public ArrayList getFragments() {
		return fragments;
	}

	public void setFragments(ArrayList fragments) {
		this.fragments = fragments;
		initViewPager();
	}

	/**
	 * 获得底导航栏的项目
	 * 
	 * @return
	 */
	public ArrayList getLayouts() {
		return layouts;
	}

	/**
	 * 设置底导航栏的项目
	 * 
	 * @param RelativeLayouts
	 */
	public void setLayouts(ArrayList RelativeLayouts) {
		this.layouts = RelativeLayouts;
		this.initNav();
	}

	/**
	 * 设置滑动块背景颜色
	 */
	public void setSliderColor(int color) {
		// color is a color resource id that is resolved through getResources, not a color value.
		mImageView.setBackgroundColor(getResources().getColor(color));
	}

	/**
	 * 设置滑动块背景图片
	 * @param drawable
	 */
	public void setSliderBackground(Drawable drawable){
		VersionAdapterUtil.setBackground(drawable,mImageView);
	}
	
	/**
	 * 设置滑动块背景图片
	 * @param resid
	 */
	public void setSliderBackgroundResource(int resid){
		mImageView.setBackgroundResource(resid);
	}

	/**
	 * 初始化ViewPager视图
	 */
	private void initViewPager() {
		MyFragmentPagerAdapter mag = new MyFragmentPagerAdapter(this,
				getSupportFragmentManager(), this.fragments);
		pager.setAdapter(mag);
		// The adapter already holds this same list, so these fragments are removed from the
		// fragment manager before the pager is notified.
		mag.setFragments(fragments);
		pager.setOnPageChangeListener(new MyOnPageChangeListener(this));
	}

	/**
	 * 初始化自定义方法
	 * 
	 * @param Navigations
	 * @param Fragments
	 */
	public void init(ArrayList Navigations, ArrayList Fragments) {
		// If the counts differ, a toast is shown and nothing is set up.
		if (Navigations.size() != Fragments.size()) {
			Toast.makeText(this, "layouts长度与fragments长度不匹配",
					Toast.LENGTH_SHORT).show();
			return;
		}

		this.itemNum = Navigations.size();
		// Splits the screen width evenly and rounds to the nearest pixel. 1080 px over 4 tabs
		// gives (int) 270.5 = 270. Over 8 tabs it gives 135, which is raised to 200, so the strip
		// becomes 1600 px wide and scrolls.
		this.item_width = (int) (this.mScreenWidth * 1.0 / this.itemNum + 0.5);
		// 每项宽度至少为200
		if(this.item_width<200){
			this.item_width=200;
		}
		// Makes the slider exactly one tab wide.
		this.mImageView.getLayoutParams().width = this.item_width;
		this.setLayouts(Navigations);
		this.setFragments(Fragments);
	}

	public void setViewPagerScrollSpeed() {
		try {
			Field mScroller = null;
			// Uses reflection to replace ViewPager's private mScroller with a FixedSpeedScroller.
			// If one of the caught exceptions occurs, the pager keeps its own scroller.
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					pager.getContext());
			mScroller.set(pager, scroller);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}

}
