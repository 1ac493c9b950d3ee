/*
 * A Scroller whose two startScroll overloads ignore any requested duration and always animate for
 * mDuration, 500 ms, so every scroll through it takes the same time whatever its distance.
 */
package com.obsatia.mylibrary.widget.slidingnavigation;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定时长的Scroller，替换ViewPager的mScroller后翻页总用mDuration毫秒
 */
class FixedSpeedScroller extends Scroller {

	private int mDuration = 500;

	public FixedSpeedScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

}
