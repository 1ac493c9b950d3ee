/*
 * Wraps MyScrollView for vertical pull-to-refresh; the base uses the two isReadyFor checks to
 * decide when a pull from the top or bottom may begin.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obsatia.mylibrary.widget.scrollview.MyScrollView;

/**
 * Pull-to-refresh around the library's MyScrollView (the app's own addition to this package).
 */
public class PullToRefreshMyScrollView extends PullToRefreshBase<MyScrollView> {

	public PullToRefreshMyScrollView(Context context) {
		super(context);
	}

	public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
		MyScrollView scrollView = new MyScrollView(context, attrs);
		scrollView.setId(R.id.scrollview);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return mRefreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		View child = mRefreshableView.getChildAt(0);
		if (null != child) {
			// Ready at the end once scrolled to the content height less this wrapper's height,
			// e.g. content 1500 and height 800 give 700; with no child it is never ready.
			return mRefreshableView.getScrollY() >= (child.getHeight() - getHeight());
		}
		return false;
	}
}
