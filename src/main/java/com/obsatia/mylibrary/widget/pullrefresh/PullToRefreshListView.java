/*
 * Gives PullToRefreshBase a plain ListView and holds the two edge tests that the grid and
 * expandable variants share. Each test reads only the adapter, the attached children and the list
 * padding, so it needs no state of its own.
 */
package com.obsatia.mylibrary.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	@Override
	protected boolean isReadyForPullDown() {
		return isFirstItemVisible(getRefreshableView());
	}

	@Override
	protected boolean isReadyForPullUp() {
		return isLastItemVisible(getRefreshableView());
	}

	/**
	 * 第一项完全露出（或列表为空）
	 */
	static boolean isFirstItemVisible(AbsListView listView) {
		// With no adapter, no items or no laid-out children there is nothing to scroll, so the
		// pull is allowed.
		if (listView.getAdapter() == null || listView.getAdapter().isEmpty() || listView.getChildCount() == 0) {
			return true;
		}
		// With a top padding of 8, a first row whose top is at 8 passes, and one at 3 (scrolled 5
		// pixels under the padding) fails.
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getListPaddingTop();
	}

	/**
	 * 最后一项完全露出（或列表为空）
	 */
	static boolean isLastItemVisible(AbsListView listView) {
		if (listView.getAdapter() == null || listView.getAdapter().isEmpty() || listView.getChildCount() == 0) {
			return true;
		}
		int lastItemPosition = listView.getAdapter().getCount() - 1;
		if (listView.getLastVisiblePosition() < lastItemPosition) {
			return false;
		}
		android.view.View lastChild = listView.getChildAt(listView.getChildCount() - 1);
		// In an 800-pixel list with a bottom padding of 10, a last row ending at 790 passes and
		// one ending at 795 is still partly hidden.
		return lastChild.getBottom() <= listView.getHeight() - listView.getListPaddingBottom();
	}

}
