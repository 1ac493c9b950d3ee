/*
 * A row that holds the caller's content at full width with the holder beside it past the right
 * edge, and reveals the holder by scrolling the row itself to the left. A parent passes each touch
 * event to onRequireTouchEvent, which drags the scroll offset within 0..mHolderWidth and on
 * release settles it fully open or closed through the Scroller and computeScroll, reporting
 * START_SCROLL, ON or OFF to the slide listener.
 */
package com.obsatia.mylibrary.widget.swipeitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.obsatia.mylibrary.R;

/**
 * 横向的SwipeVerticalView：内容区右侧藏着按钮区（holder，含删除），向左滑动露出。
 * 触摸事件由SwipeListView交给onRequireTouchEvent。
 */
public class SwipeItemView extends LinearLayout {

	private LinearLayout mViewContent;
	private RelativeLayout mHolder;

	private Scroller mScroller;
	/**
	 * A move step counts as horizontal only when its x change is at least TAN times its y change.
	 */
	private static final int TAN = 2;
	private int mHolderWidth;
	private int mLastX = 0;
	private int mLastY = 0;
	private int downX = 0;
	private int downY = 0;

	private OnSingleTouchListener onSingleTouchListener;
	private OnSlideListener mOnSlideListener;

	public SwipeItemView(Context context) {
		super(context);
		initView();
	}

	public SwipeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		mScroller = new Scroller(getContext());
		setOrientation(LinearLayout.HORIZONTAL);

		// The same content + holder layout as the vertical twin, laid side by side here.
		View.inflate(getContext(), R.layout.slide_view_vertical, this);
		mViewContent = (LinearLayout) findViewById(R.id.view_content);
		mHolder = (RelativeLayout) findViewById(R.id.holder);

		// Zero specs mean unspecified, so mHolderWidth is the holder's natural width; it is taken
		// once here and not re-read later.
		mHolder.measure(0, 0);
		mHolderWidth = mHolder.getMeasuredWidth();
		mViewContent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// An exact width keeps the holder at its size past the right edge of the full-width content.
		mHolder.setLayoutParams(new LinearLayout.LayoutParams(mHolderWidth, LayoutParams.MATCH_PARENT));
	}

	private void smoothScrollTo(int destX) {
		int delta = destX - getScrollX();
		// Three milliseconds per pixel: closing from 200 takes 600 ms.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * 处理列表交来的触摸事件；横向移动大于纵向时返回true
	 */
	public boolean onRequireTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				if (!mScroller.isFinished()) {
					mScroller.abortAnimation();
				}
				if (mOnSlideListener != null) {
					mOnSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Steps are measured from the previous event, not from the DOWN point.
				int deltaX = x - mLastX;
				int deltaY = y - mLastY;
				// Only clearly horizontal steps move the row, clamped to 0..mHolderWidth.
				if (Math.abs(deltaX) >= Math.abs(deltaY) * TAN && deltaX != 0) {
					// A leftward step has a negative deltaX and raises scrollX: with mHolderWidth
					// 200, scrollX 190 and deltaX -20 give 210, clamped to 200.
					int newScrollX = Math.max(0, Math.min(getScrollX() - deltaX, mHolderWidth));
					scrollTo(newScrollX, 0);
				}
				break;
			// With mHolderWidth 200, releasing at scrollX 120 opens to 200, and at 100 closes to
			// 0, since 100 - 100 is not above zero.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Opens when more than half of the holder shows, otherwise closes.
				int newScrollX = getScrollX() - mHolderWidth * 0.5 > 0 ? mHolderWidth : 0;
				smoothScrollTo(newScrollX);
				if (mOnSlideListener != null) {
					mOnSlideListener.onSlide(this, newScrollX == 0 ? OnSlideListener.SLIDE_STATUS_OFF
							: OnSlideListener.SLIDE_STATUS_ON);
				}
				break;
		}
		// Stored after every action, so the first MOVE measures from the DOWN point.
		mLastX = x;
		mLastY = y;
		// Compares the whole gesture so far, not the last step: 30 right and 10 down returns true.
		return Math.abs(x - downX) > Math.abs(y - downY);
	}

	public void onSingleTouch() {
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch();
		}
	}

	public void setContentView(View view) {
		mViewContent.addView(view);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		this.mOnSlideListener = onSlideListener;
	}

	/**
	 * 收起按钮区
	 */
	public void shrink() {
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	public interface OnSingleTouchListener {
		public void onSingleTouch();
	}

	public interface OnSlideListener {

		//滚动状态
		final static int SLIDE_STATUS_OFF = 0;
		final static int SLIDE_STATUS_START_SCROLL = 1;
		final static int SLIDE_STATUS_ON = 2;

		public void onSlide(View view, int status);
	}

}
