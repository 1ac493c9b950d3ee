/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width. onMeasure and onLayout walk the visible children with the same wrapping rule, so they
 * must stay in step. Measure records sizes, the row count and the first row's height, and layout
 * positions children from those measured sizes. Children need MarginLayoutParams, which the
 * generate and check overrides ensure.
 */
package com.obsatia.mylibrary.widget.labelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局：子视图从左到右排列，一行放不下时换行
 */
public class FlowLayout extends ViewGroup {

	private int mHorizontalSpacing = 0;
	private int mVerticalSpacing = 0;
	/** 上次测量的行数 */
	int mLineSize = 0;
	/** 上次测量时第一行的高度 */
	int mLineHeight = 0;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 同一行子视图的间距（像素）
	 */
	public void setHorizontalSpacing(int horizontalSpacing) {
		mHorizontalSpacing = horizontalSpacing;
		requestLayout();
	}

	/**
	 * 行距（像素）
	 */
	public void setVerticalSpacing(int verticalSpacing) {
		mVerticalSpacing = verticalSpacing;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int lineHeight = 0;
		int height = 0;
		int width = 0;
		mLineSize = 0;
		mLineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// No width is reported as used, so each child is measured against the layout's whole
			// width.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
			int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
			// The first visible child always opens the first row, however wide it is.
			if (mLineSize == 0) {
				mLineSize = 1;
			} else if (x + mHorizontalSpacing + childWidth > maxWidth) {
				// Starts a new line.
				if (mLineSize == 1) {
					// The first row's height is final only when the second row starts, so it is
					// saved here.
					mLineHeight = lineHeight;
				}
				// Trace with maxWidth 100 and spacing 10: widths 40, 40, 30 give x = 40, then 40 +
				// 10 + 40 = 90 on the same row, then 90 + 10 + 30 = 130 > 100, which wraps and
				// leaves x = 30 on row two.
				height += lineHeight + mVerticalSpacing;
				x = 0;
				lineHeight = 0;
				mLineSize++;
			} else {
				x += mHorizontalSpacing;
			}
			x += childWidth;
			width = Math.max(width, x);
			lineHeight = Math.max(lineHeight, childHeight);
		}
		if (mLineSize == 1) {
			// A single row never reaches the wrap branch, so its height is saved after the loop;
			// with no visible children both counts stay 0.
			mLineHeight = lineHeight;
		}
		// The last row adds its height with no spacing after it.
		height += lineHeight;
		// resolveSize keeps the result within an EXACTLY or AT_MOST limit from the parent.
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The width here comes from the final bounds, not the measure spec, so the two must agree
		// for rows to break at the same children.
		int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = getPaddingTop();
		int lineHeight = 0;
		boolean first = true;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
			int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
			// Same break rule as onMeasure; GONE children were skipped above and take no spacing.
			if (!first && x + mHorizontalSpacing + childWidth > maxWidth) {
				x = 0;
				y += lineHeight + mVerticalSpacing;
				lineHeight = 0;
			} else if (!first) {
				x += mHorizontalSpacing;
			}
			first = false;
			int left = getPaddingLeft() + x + params.leftMargin;
			int top = y + params.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Children arriving with other params fail this check and get converted, so the margin
		// casts in measure and layout hold.
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new MarginLayoutParams(p);
	}

}
