/*
 * Moves the classify screen's tab indicator in step with ViewPager scrolling, reading and writing
 * ClassifyTabFragment's position fields. During a drag it animates from lastIndicatorX to an x
 * interpolated from the page offset. When settling after a cancelled drag it snaps back. On
 * selection it highlights the tab, moves the indicator to that tab and scrolls the tab strip.
 */
package cc.quatavel.haohaitao.category;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final ClassifyTabFragment owner;

	public TabPageChangeListener(ClassifyTabFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		owner.scrollState = state;
		switch (state) {
		// State 2 is ViewPager's settling state; state 1, used below, is dragging.
		case 2:
			owner.lastIndicatorX = owner.currentPage * owner.tabWidth;
			if (owner.viewPager.getCurrentItem() == owner.currentPage) {// 滑动了，又取消了滑动
				owner.indicator.clearAnimation();
				// A 1 ms animation with fillAfter snaps the indicator back to the current tab's x.
				Animation animationLine = new TranslateAnimation(owner.indicatorX, owner.currentPage * owner.tabWidth, 0f,
						0f);
				animationLine.setFillAfter(true);
				animationLine.setDuration(1);
				owner.indicator.startAnimation(animationLine);
				owner.tabScroll.invalidate();
				owner.indicatorX = owner.currentPage * owner.tabWidth;
			}
			break;
		
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (owner.scrollState == 1) {
			if (owner.currentPage == position) {
				// Dragging toward the next page; for example, tabWidth 300, page 0 and offset 0.4
				// give x = 0 + 120 = 120.
				owner.indicatorX = owner.tabWidth * owner.currentPage + (int) (positionOffset * owner.tabWidth);
			}

			if (owner.currentPage == position + 1) {
				// Dragging back toward the previous page; for example, page 1, position 0 and
				// offset 0.75 give x = 300 - 75 = 225.
				owner.indicatorX = owner.tabWidth * owner.currentPage - (int) ((1 - positionOffset) * owner.tabWidth);
			}

			Animation animationLine = new TranslateAnimation(owner.lastIndicatorX, owner.indicatorX, 0f, 0f);
			animationLine.setFillAfter(true);
			animationLine.setDuration(0);
			owner.indicator.startAnimation(animationLine);
			
			owner.tabScroll.invalidate();
			owner.lastIndicatorX = owner.indicatorX;
		}
	}

	@Override
	public void onPageSelected(int position) {
		owner.selectTab(position);
		
		if (owner.scrollState == 2) {// 如果由滑动而变
			owner.currentPage = position;
		}

		Animation animation = null;
		if (owner.scrollState == 1) {
			animation = new TranslateAnimation(owner.indicatorX, owner.tabWidth * position, 0f, 0f);
		} else {
			// When settling, currentPage was just set to position, so this animation starts and
			// ends at the same x.
			animation = new TranslateAnimation(owner.currentPage * owner.tabWidth, owner.tabWidth * position, 0f, 0f);
		}

		owner.lastIndicatorX = owner.tabWidth * position;
		owner.currentPage = position;

		if (animation != null) {
			animation.setFillAfter(true);
			animation.setDuration(0);
			owner.indicator.startAnimation(animation);
			// Scrolls so the tab before the selected one sits at the left edge; for page 0 the
			// target is -tabWidth.
			owner.tabScroll.smoothScrollTo((owner.currentPage - 1) * owner.tabWidth, 0);
		}
	}

}
