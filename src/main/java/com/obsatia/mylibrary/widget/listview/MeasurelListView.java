/*
 * A ListView that measures to the height of all its items; it adds nothing to UnScrollListView and
 * only passes the constructors on.
 */
package com.obsatia.mylibrary.widget.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按全部项测量高度的ListView（商品详情中的评论、标签、属性），同UnScrollListView
 */
public class MeasurelListView extends UnScrollListView {

	public MeasurelListView(Context context) {
		super(context);
	}

	public MeasurelListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasurelListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
