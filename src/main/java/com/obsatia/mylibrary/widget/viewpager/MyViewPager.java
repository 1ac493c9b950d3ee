/*
 * Before handing each touch event to ViewPager, asks the parent, and through it the ancestors, not
 * to intercept, so an enclosing scrolling view never takes a drag away from the pager.
 */
package com.obsatia.mylibrary.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在可滚动的父视图中的ViewPager：拖动时不让父视图截走事件
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

}
