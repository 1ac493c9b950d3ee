/*
 * Gives PullToRefreshBase an ExpandableListView as the scrolling content and reuses the edge tests
 * of PullToRefreshListView, which work on any AbsListView. A pull down may start only when the
 * first flat row is fully shown, a pull up only when the last one is, and either may start when
 * the list is empty.
 */
package com.obsatia.mylibrary.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 下拉刷新的ExpandableListView
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

	public PullToRefreshExpandableListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ExpandableListView(context);
	}

	@Override
	protected boolean isReadyForPullDown() {
		return PullToRefreshListView.isFirstItemVisible(getRefreshableView());
	}

	@Override
	protected boolean isReadyForPullUp() {
		return PullToRefreshListView.isLastItemVisible(getRefreshableView());
	}

}
