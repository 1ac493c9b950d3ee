/*
 * ScrollView that intercepts touch events only for drags that are mainly vertical, so horizontal
 * drags reach its children. A YScrollDetector judges each drag's direction.
 */
package com.obsatia.mylibrary.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

	private GestureDetector mGestureDetector;
	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//自定义手势监听器
		mGestureDetector = new GestureDetector(context, new YScrollDetector(this));
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Because && short-circuits, the detector sees the event only when super would intercept
		// it.
		return super.onInterceptTouchEvent(event) && mGestureDetector.onTouchEvent(event);
	}

}
