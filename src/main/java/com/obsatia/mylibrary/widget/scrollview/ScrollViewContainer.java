/*
 * Stacks its children vertically, each exactly the container's size, and shows one page at a time
 * by scrolling the container itself. moveTo records the target index, starts a fixed 300 ms
 * Scroller animation that computeScroll plays back, and posts mFinishNotifier with the same delay;
 * the notifier reads the index when it runs and calls downFinish for page 1, otherwise upFinish.
 */
package com.obsatia.mylibrary.widget.scrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 上下两页的容器（商品详情：上页商品信息，下页图文详情）；dowm()翻到下页，up()回到上页，
 * 翻页完成后通知ScrollFinishListener
 */
public class ScrollViewContainer extends ViewGroup {

	private static final int DURATION = 300;

	private int mCurrentViewIndex = 0;
	private Scroller mScroller;
	private ScrollFinishListener mScrollFinishListener;
	/**
	 * Bound to the main looper, so the finish callback always runs on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	private Runnable mFinishNotifier = new Runnable() {
		@Override
		public void run() {
			if (mScrollFinishListener == null) {
				return;
			}
			if (mCurrentViewIndex == 1) {
				mScrollFinishListener.downFinish();
			} else {
				mScrollFinishListener.upFinish();
			}
		}
	};

	public ScrollViewContainer(Context context) {
		super(context);
		mScroller = new Scroller(context);
	}

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children are measured exactly at the container's size, whatever their own layout params
		// ask for.
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		// Each page fills the container; the second sits right below the first.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(0, i * height, r - l, (i + 1) * height);
		}
		// Skipped while an animation runs, so a relayout in the middle of a flip does not jump to
		// its end.
		if (mScroller.isFinished()) {
			scrollTo(0, mCurrentViewIndex * height);
		}
	}

	/**
	 * 当前页：0上页，1下页
	 */
	public int getCurrentViewIndex() {
		return mCurrentViewIndex;
	}

	/**
	 * 翻到下页
	 */
	public void dowm() {
		moveTo(1);
	}

	/**
	 * 回到上页
	 */
	public void up() {
		moveTo(0);
	}

	private void moveTo(int index) {
		mCurrentViewIndex = index;
		mScroller.abortAnimation();
		// Starts from the current offset, so a flip reversed midway goes on from where it is: with
		// height 1000 and scrollY 400, up() scrolls by -400.
		mScroller.startScroll(0, getScrollY(), 0, index * getHeight() - getScrollY(), DURATION);
		invalidate();
		// Removing the pending notifier first means only the last of several quick flips reports.
		mHandler.removeCallbacks(mFinishNotifier);
		mHandler.postDelayed(mFinishNotifier, DURATION);
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(0, mScroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * 停止翻页，不再通知（页面销毁时调用）
	 */
	public void close() {
		mScroller.abortAnimation();
		mHandler.removeCallbacks(mFinishNotifier);
		mScrollFinishListener = null;
	}

	public void setScrollFinishListener(ScrollFinishListener listener) {
		mScrollFinishListener = listener;
	}

	/**
	 * 翻页完成
	 */
	public interface ScrollFinishListener {

		/**
		 * 回到上页后
		 */
		boolean upFinish();

		/**
		 * 翻到下页后
		 */
		boolean downFinish();
	}

}
