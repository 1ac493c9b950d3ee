/*
 * A GridView that reports the height of all its rows instead of scrolling, for use inside a
 * ScrollView. Only onMeasure changes, and it replaces the parent's height limit.
 */
package com.obsatia.mylibrary.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动、显示全部行的GridView（可放在ScrollView中）
 */
public class UnScrollGridView extends GridView {

	public UnScrollGridView(Context context) {
		super(context);
	}

	public UnScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest AT_MOST height lets the grid measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The size is shifted right by two because the top two bits of a measure spec hold the
		// mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
