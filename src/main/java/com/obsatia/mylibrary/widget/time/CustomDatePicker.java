/*
 * Replaces the selection divider of every NumberPicker inside the DatePicker by walking its view
 * tree and writing each picker's private divider field through reflection.
 */
package com.obsatia.mylibrary.widget.time;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * 可设置分隔线的日期选择器（滚轮样式）
 */
public class CustomDatePicker extends DatePicker {

	public CustomDatePicker(Context context) {
		super(context);
	}

	public CustomDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置年、月、日滚轮的分隔线
	 */
	public void setDivier(Drawable divider) throws IllegalAccessException {
		setDivider(this, divider);
	}

	/**
	 * Depth-first: a NumberPicker is set and not searched further, any other ViewGroup passes the
	 * call to each child, and plain views are ignored.
	 */
	private void setDivider(View view, Drawable divider) throws IllegalAccessException {
		if (view instanceof NumberPicker) {
			try {
				// NumberPicker keeps its divider in a private field and offers no setter for it.
				Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
				field.setAccessible(true);
				field.set(view, divider);
				view.invalidate();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setDivider(group.getChildAt(i), divider);
			}
		}
	}

}
