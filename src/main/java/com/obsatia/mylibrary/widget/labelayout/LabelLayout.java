/*
 * Exposes the row count and first row height that FlowLayout records while measuring. Both read 0
 * until the first measure pass, and after a change they keep the old values until the next pass.
 */
package com.obsatia.mylibrary.widget.labelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动换行的标签布局，可取行数与一行的高度（用于收起/展开）
 */
public class LabelLayout extends FlowLayout {

	public LabelLayout(Context context) {
		super(context);
	}

	public LabelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 一行的高度（上次测量时第一行的高度，含子视图的上下边距）
	 */
	public int getRealHeight() {
		return mLineHeight;
	}

	/**
	 * 行数（上次测量的结果）
	 */
	public int getLineSize() {
		return mLineSize;
	}

}
