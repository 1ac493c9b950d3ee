package cc.quatavel.haohaitao.activity.home;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Moves the tab indicator under a horizontally scrolling tab strip in step with the ViewPager, and
 * selects the tab when a page is chosen. All state lives on HomeTabFragment. spareIndex is the
 * current page index. itemIndex and pendingIndex are pixel x-offsets: the indicator's latest
 * position and the start of the next translate animation. Each offset is a multiple or fraction of
 * tabItemWidth.
 */
public class TabPageChangeListener implements OnPageChangeListener {
	final HomeTabFragment host;

	public TabPageChangeListener(HomeTabFragment host) {
		this.host = host;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// scrollState holds the scroll state: 0 idle, 1 dragging, 2 settling. The other callbacks
		// branch on it.
		host.scrollState = state;
		// When settling begins, the next animation starts from the current page's slot. If the
		// pager is springing back to the same page, the indicator jumps from its dragged offset
		// back to that slot in 1 ms.
		if (state == 2) {
			host.pendingIndex = host.spareIndex * host.tabItemWidth;
			if (host.viewPager.getCurrentItem() == host.spareIndex) {
				host.indicator.clearAnimation();
				TranslateAnimation animation = new TranslateAnimation(
						host.itemIndex, host.spareIndex * host.tabItemWidth,
						0.0F, 0.0F);
				animation.setFillAfter(true);
				animation.setDuration(1L);
				host.indicator.startAnimation(animation);
				host.tabScroll.invalidate();
				host.itemIndex = host.spareIndex * host.tabItemWidth;
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int positionOffset) {
		// Only a user drag moves the indicator here. With tabItemWidth 200 and spareIndex 1,
		// dragging to position 1 at offset 0.25 gives 200 + 50 = 250. Dragging back to position 0
		// at offset 0.75 gives 200 - 50 = 150.
		if (host.scrollState == 1) {
			if (host.spareIndex == position)
				host.itemIndex = (host.spareIndex * host.tabItemWidth + (int) (host.tabItemWidth * offset));
			if (host.spareIndex == position + 1)
				host.itemIndex = (host.spareIndex * host.tabItemWidth - (int) (host.tabItemWidth * (1.0F - offset)));
			TranslateAnimation animation = new TranslateAnimation(
					host.pendingIndex, host.itemIndex, 0.0F, 0.0F);
			animation.setFillAfter(true);
			animation.setDuration(0L);
			host.indicator.startAnimation(animation);
			host.tabScroll.invalidate();
			// The next drag frame animates from where this one ended, so successive zero-length
			// animations move the indicator continuously.
			host.pendingIndex = host.itemIndex;
		}
	}

	@Override
	public void onPageSelected(int position) {
		host.selectTab(position);
		// While settling, spareIndex is updated first, so the else branch animates from
		// position*width to the same value and the indicator stays at the slot it already reached.
		if (host.scrollState == 2)
			host.spareIndex = position;
		Animation animation = null;
		// During a drag the move starts from the live offset. In the idle state, such as a
		// programmatic page change, it starts from the previous page's slot.
		if (host.scrollState == 1)
			animation = new TranslateAnimation(host.itemIndex,
					host.tabItemWidth * position, 0.0F, 0.0F);
		else
			animation = new TranslateAnimation(host.spareIndex
					* host.tabItemWidth, host.tabItemWidth * position, 0.0F,
					0.0F);
		host.pendingIndex = (host.tabItemWidth * position);
		host.spareIndex = position;
		if (animation != null) {
			animation.setFillAfter(true);
			animation.setDuration(0L);
			host.indicator.startAnimation(animation);
			// Scrolls the strip so the selected tab is kept one tab-width from the left edge.
			// Selecting page 3 with width 200 targets x = 400.
			host.tabScroll.smoothScrollTo((host.spareIndex - 1)
					* host.tabItemWidth, 0);
		}
	}
}
