/*
 * A ListView that measures itself tall enough for every item, so that an enclosing ScrollView does
 * the scrolling. Only the height spec is replaced; the width spec passes through.
 */
package com.obsatia.mylibrary.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动、显示全部项的ListView（可放在ScrollView中）
 */
public class UnScrollListView extends ListView {

	public UnScrollListView(Context context) {
		super(context);
	}

	public UnScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest AT_MOST height lets the list measure every item.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The size is shifted right by two because the top two bits of a measure spec hold the
		// mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
