/*
 * A TextView that replaces its measured height with an estimate drawn from its text. The width
 * left on screen is the screen width minus the parent's padding, this view's margins and its
 * compound padding. The total text width is divided by that space and rounded up to whole lines,
 * then multiplied by the font's line height. onMeasure keeps the width from the normal pass and
 * applies this height only once a layout exists.
 */
package com.obsatia.mylibrary.widget.textview;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MeasureTextview extends TextView {

	private Context context;

	public MeasureTextview(Context context) {
		super(context);
		this.context = context;
	}

	public MeasureTextview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MeasureTextview(Context context, AttributeSet attrs,
                           int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * getMaxLineHeight 获得本内容的最大高度
	 */
	private float getMaxLineHeight(String content) {
		//获取屏幕的宽度，父布局的左右内边距
		float screenWidth = ((Activity)context).getWindowManager()
				.getDefaultDisplay().getWidth();

		// Requires a LinearLayout parent and LinearLayout.LayoutParams, or a ClassCastException is
		// thrown; the same happens when the context is not an Activity.
		float padding_ll = ((LinearLayout) this.getParent()).getPaddingLeft();
		float padding_rr = ((LinearLayout) this.getParent()).getPaddingRight();

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
		float width = screenWidth - padding_ll - padding_rr - lp.leftMargin - lp.rightMargin
				- getCompoundPaddingLeft() - getCompoundPaddingRight();

		//get text's width
		TextPaint textPainter2 = this.getPaint();
		float contentTextWidth = textPainter2.measureText(content);
		float contentWidth = 0;

		contentWidth = contentTextWidth;

		// The line count comes from total text width alone: 500 px of text in 200 px gives
		// ceil(2.5) = 3 lines, and empty text gives 0, leaving only the padding.
		int number = (int) Math.ceil(contentWidth / width);
		// Line height is descent minus ascent, so with ascent -15 and descent 5, three lines give
		// 60 px.
		float currentLineHeight = (this.getPaint().getFontMetrics().descent - this.getPaint().getFontMetrics().ascent)
				* number;
		return currentLineHeight;
	}

	/**
	 * @see android.view.View#measure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getLayout() != null) {
			float maxHeight = getMaxLineHeight(this.getText().toString());
			// Rounds the estimate up and adds the top and bottom compound padding.
			int height = (int) FloatMath.ceil(maxHeight) + getCompoundPaddingTop()
					+ getCompoundPaddingBottom();

			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}


}
