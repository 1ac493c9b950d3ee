/*
 * A ScrollView that reports every scroll change to one registered listener, passing itself with
 * the new and old offsets. Only one listener is held; setting another replaces it, and null stops
 * the reports.
 */
package com.obsatia.mylibrary.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

	private com.obsatia.mylibrary.widget.scrollview.ScrollViewListener scrollViewListener = null;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Takes either form of the listener: the nested one is the top-level interface under another
	 * name.
	 */
	public void setScrollViewListener(com.obsatia.mylibrary.widget.scrollview.ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			// Called after super, so the view's own scroll handling is done before the listener
			// runs.
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}

	/**
	 * 监听控件的滚动位置（同顶层的ScrollViewListener）
	 */
	public interface ScrollViewListener extends com.obsatia.mylibrary.widget.scrollview.ScrollViewListener {
	}

}
