/*
 * Lays its children out side by side, each as large as the layout, and pages between them by
 * scrolling itself horizontally. onInterceptTouchEvent takes the gesture from the children once it
 * moves past the touch slop; onTouchEvent then follows the finger and on release calls
 * snapToScreen, which starts the Scroller that computeScroll plays back frame by frame. mCurScreen
 * is the page index that layout, the fling rules and the listener share.
 */
package com.obsatia.mylibrary.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页布局：每个子视图占满一屏，左右滑动翻页（引导页）
 */
public class MyScrollLayout extends ViewGroup {

	/** 快速滑动翻页的速度（像素/秒） */
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen = 0;
	private float mLastMotionX;
	private float mDownX;
	private int mTouchSlop;
	private OnViewChangeListener mOnViewChangeListener;

	public MyScrollLayout(Context context) {
		super(context);
		init(context);
	}

	public MyScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width;
			}
		}
		// Re-applies the current page after every layout, so a size change keeps the same page in
		// view.
		scrollTo(mCurScreen * getWidth(), 0);
	}

	/**
	 * 翻到第whichScreen屏（超出范围时取最近的一屏），并通知OnViewChangeListener
	 */
	public void snapToScreen(int whichScreen) {
		// Clamps into 0..count-1: 5 with 3 children becomes 2, and with no children the result is
		// 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			// The duration in milliseconds equals the distance in pixels, so a 720-pixel page
			// takes 720 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
			invalidate();
		}
		mCurScreen = whichScreen;
		if (mOnViewChangeListener != null) {
			// Fires even when the page was already in place, so a release that returns to the same
			// page still reports it.
			mOnViewChangeListener.OnViewChange(mCurScreen);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = ev.getX();
				// Kept here too because onTouchEvent gets no DOWN when a child took it; the first
				// MOVE that onTouchEvent handles then measures from the DOWN point.
				mLastMotionX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// A horizontal drag past the slop belongs to the pages, not to the children.
				return Math.abs(ev.getX() - mDownX) > mTouchSlop;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (!mScroller.isFinished()) {
					mScroller.abortAnimation();
				}
				mLastMotionX = x;
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = (int) (mLastMotionX - x);
				mLastMotionX = x;
				// Stops at the first and the last page.
				int target = Math.max(0, Math.min(getScrollX() + deltaX, (getChildCount() - 1) * getWidth()));
				scrollTo(target, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mVelocityTracker.computeCurrentVelocity(1000);
				int velocityX = (int) mVelocityTracker.getXVelocity();
				// computeCurrentVelocity(1000) gives pixels per second; faster than 600 to the
				// right goes back a page, faster than 600 to the left goes on one, and otherwise,
				// with width 720 and scrollX 500, (500 + 360) / 720 = 1 picks page 1.
				if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
					snapToScreen(mCurScreen - 1);
				} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
					snapToScreen(mCurScreen + 1);
				} else {
					// Slow drags snap to the page covering most of the screen.
					snapToScreen((getScrollX() + getWidth() / 2) / Math.max(getWidth(), 1));
				}
				mVelocityTracker.recycle();
				mVelocityTracker = null;
				break;
		}
		return true;
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		mOnViewChangeListener = listener;
	}

}
