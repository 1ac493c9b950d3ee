/*
 * Draws the normal TextView content turned 45 degrees counter-clockwise about the view's centre;
 * save and restore keep the rotation from reaching anything drawn after onDraw.
 */
package com.obsatia.mylibrary.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倾斜（-45度）显示的文字，如角标
 */
public class TiltTextView extends TextView {

	private static final float DEGREES = -45f;

	public TiltTextView(Context context) {
		super(context);
	}

	public TiltTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restore();
	}

}
