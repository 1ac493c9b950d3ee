/*
 * Binds the pull-to-refresh base to MyListView: the base gets the inner list from
 * createRefreshableView and the pull axis from getPullToRefreshScrollDirection, which is fixed to
 * vertical and final.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.obsatia.mylibrary.widget.listview.MyListView;

/**
 * Pull-to-refresh around the library's MyListView (the app's own addition to this package).
 */
public class PullToRefreshMyListView extends PullToRefreshAdapterViewBase<MyListView> {

	public PullToRefreshMyListView(Context context) {
		super(context);
	}

	public PullToRefreshMyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected MyListView createRefreshableView(Context context, AttributeSet attrs) {
		// The wrapper's attributes are passed on, so XML attributes set on it also reach the list.
		MyListView listView = new MyListView(context, attrs);
		// as the library's list: usable by ListActivity/ListFragment
		listView.setId(android.R.id.list);
		return listView;
	}
}
