/*
 * Gesture listener that tells VerticalScrollView whether a drag is mainly vertical.
 */
package com.obsatia.mylibrary.widget.scrolllayout;

import android.view.GestureDetector;
import android.view.MotionEvent;

class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
	
	VerticalScrollView scrollView;

	//滚动处理
	YScrollDetector(VerticalScrollView view) {
		super();
		scrollView = view;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Returns true when vertical movement exceeds horizontal movement; equal distances count
		// as not vertical.
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
