/*
 * Keeps a SlidingNavigation's slider image in step with its ViewPager and scrolls the tab strip to
 * follow the selected page. The three callbacks share the activity's fields state, beginPosition,
 * endPosition and currentFragmentIndex, all measured in pixels at item_width per tab. Each move is
 * a TranslateAnimation with fillAfter and a duration of 0 or 1 ms, so it acts as an instant jump.
 */
package com.obsatia.mylibrary.widget.slidingnavigation;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	SlidingNavigation navigation;

	public MyOnPageChangeListener(SlidingNavigation slidingNavigation) {
		this.navigation = slidingNavigation;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		this.navigation.state = state;
		// State 2 is SCROLL_STATE_SETTLING. If the pager settles back on the current page, the
		// slider snaps from where dragging left it back to that tab.
		if (state == 2) {
			this.navigation.beginPosition = this.navigation.currentFragmentIndex
					* this.navigation.item_width;

			if (navigation.pager.getCurrentItem() == this.navigation.currentFragmentIndex) {

				navigation.mImageView.clearAnimation();
				Animation animation2 = new TranslateAnimation(
						this.navigation.endPosition,
						this.navigation.currentFragmentIndex
								* this.navigation.item_width, 0, 0);
				animation2.setFillAfter(true);
				animation2.setDuration(1);
				this.navigation.mImageView.startAnimation(animation2);
				this.navigation.mHorizontalScrollView.invalidate();
				this.navigation.endPosition = this.navigation.currentFragmentIndex
						* this.navigation.item_width;
			}
		}

	}

	/**
	 * position代表第几页 positionOffset指页面偏移的比例，类似0.12343 positionOffsetPixels指实际的像素值
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

		// The slider follows the finger only while dragging, which is state 1.
		if (navigation.state == 1) {
			// 处理向右滑动
			if (this.navigation.currentFragmentIndex == position) {
				// Example: width 270, index 1, position 1 and offset 0.5 give 270 + 135 = 405.
				this.navigation.endPosition =
				// item_width表示标签的宽度
						this.navigation.item_width
								* this.navigation.currentFragmentIndex
								+ (int) (this.navigation.item_width * positionOffset);
			}
			// 处理向左滑动
			if (this.navigation.currentFragmentIndex == position + 1) {
				// A left drag reports the previous page as position. Example: index 1, position 0
				// and offset 0.75 give 270 - 67 = 203.
				this.navigation.endPosition = this.navigation.item_width
						* this.navigation.currentFragmentIndex
						- (int) (this.navigation.item_width * (1 - positionOffset));
			}

			Animation animation = new TranslateAnimation(
					this.navigation.beginPosition, this.navigation.endPosition,
					0, 0);
			animation.setFillAfter(true);
			animation.setDuration(0);
			this.navigation.mImageView.startAnimation(animation);
			this.navigation.mHorizontalScrollView.invalidate();
			// The next frame's animation starts from where this one ended.
			this.navigation.beginPosition = this.navigation.endPosition;
		}
	}

	@Override
	public void onPageSelected(int position) {
		Animation animation = null;

		// 滑动已结束时直接更新当前页坐标
		if (this.navigation.state == 2) {
			// After settling, the index is updated first, so the else branch below animates from
			// and to the same tab.
			this.navigation.currentFragmentIndex = position;
		}
		
		if(this.navigation.state == 1){
			animation = new TranslateAnimation(this.navigation.endPosition,
					this.navigation.item_width * position, 0, 0);
		}else{
			animation = new TranslateAnimation(this.navigation.currentFragmentIndex
					* this.navigation.item_width, this.navigation.item_width
					* position, 0, 0);
		}
		
		this.navigation.beginPosition = this.navigation.item_width * position;
		this.navigation.currentFragmentIndex = position;

		if (animation != null) {
			animation.setFillAfter(true);
			animation.setDuration(0);
			this.navigation.mImageView.startAnimation(animation);
			// Keeps the tab before the selected one at the strip's left edge; for example, index 3
			// at width 270 scrolls to 540.
			this.navigation.mHorizontalScrollView
					.smoothScrollTo(
							(this.navigation.currentFragmentIndex - 1)
									* this.navigation.item_width, 0);
		}

	}
}
