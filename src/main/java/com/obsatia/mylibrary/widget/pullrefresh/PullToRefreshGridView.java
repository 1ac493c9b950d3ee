/*
 * Gives PullToRefreshBase a GridView and decides when a pull may start with the AbsListView edge
 * tests of PullToRefreshListView.
 */
package com.obsatia.mylibrary.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 下拉刷新的GridView
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		return new GridView(context);
	}

	@Override
	protected boolean isReadyForPullDown() {
		// In a grid the first child is the leftmost cell of the top row, so its top edge stands
		// for that whole row.
		return PullToRefreshListView.isFirstItemVisible(getRefreshableView());
	}

	@Override
	protected boolean isReadyForPullUp() {
		return PullToRefreshListView.isLastItemVisible(getRefreshableView());
	}

}
