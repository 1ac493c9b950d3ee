/*
 * Gives PullToRefreshBase a MyScrollView and decides readiness from its scroll offset: a pull down
 * only at offset 0, a pull up only once the single child's bottom has reached the view's bottom.
 */
package com.obsatia.mylibrary.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obsatia.mylibrary.widget.scrollview.MyScrollView;

/**
 * 下拉刷新的MyScrollView
 */
public class PullToRefreshMyScrollView extends PullToRefreshBase<MyScrollView> {

	public PullToRefreshMyScrollView(Context context) {
		super(context);
	}

	public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new MyScrollView(context);
	}

	@Override
	protected boolean isReadyForPullDown() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullUp() {
		MyScrollView scrollView = getRefreshableView();
		View child = scrollView.getChildAt(0);
		// With no child there is nothing to scroll; a 1500-pixel child in a 600-pixel view is at
		// its end from scrollY 900.
		return child == null || scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
	}

}
