/*
 * Sizes list views to their full content height so they can sit inside a scroll view, and rounds
 * cell counts up to whole grid rows. Both public sizing methods sum item heights with
 * getListHeight and write the result through setHeight.
 */
package com.obsatia.mylibrary.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

/**
 * 界面工具
 */
public class UIUtil {

	/**
	 * 按所有子项的高度设定ListView的高度（ScrollView中显示全部）
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		setHeight(listView, getListHeight(listView));
	}

	/**
	 * 按其中ListView所有子项的高度设定下拉刷新控件的高度
	 */
	public static void setListViewHeightBasedOnChildren(PullToRefreshListView pullListView) {
		setHeight(pullListView, getListHeight(pullListView.getRefreshableView()));
	}

	/**
	 * count个格子补足为column的整数倍，如(5, 4)得8
	 */
	public static int getFullNum(int count, int column) {
		// Integer division rounds up: (5 + 3) / 4 * 4 = 8, (8, 4) stays 8, and a count of 0 gives
		// 0. column must be above zero, or the division throws.
		return (count + column - 1) / column * column;
	}

	private static int getListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// A spec of 0 is UNSPECIFIED with size 0, so each item takes its natural height
			// whatever the list's width.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		// Dividers only go between items: three 40px items with a 2px divider give 120 + 2 * 2 =
		// 124, and an empty adapter gives 0.
		return totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
	}

	private static void setHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			// A view that has no params yet gets new ones whose width fills the parent.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		params.height = height;
		view.setLayoutParams(params);
	}

}
