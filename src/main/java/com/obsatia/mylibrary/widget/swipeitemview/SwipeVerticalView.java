/*
 * A vertically stacked container that inflates a content area above a fixed-height holder and
 * reveals the holder by scrolling its own content between offset 0 and the holder's measured
 * height. Touch events arrive through onRequireTouchEvent, which drags the offset during moves
 * and, on release, picks 0 or the full height. A Scroller then animates to that target, and
 * computeScroll advances it frame by frame. Listeners get a start status on each press and an on
 * or off status once the release target is chosen; shrink animates back to 0.
 */
package com.obsatia.mylibrary.widget.swipeitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.obsatia.mylibrary.R;

public class SwipeVerticalView extends LinearLayout {

	private LinearLayout mViewContent;
	private RelativeLayout mHolder;

	private Scroller mScroller;
	private static final String TAG = "SlideView";
	/**
	 * Ratio the horizontal step must reach against the vertical step, at least twice it, before a
	 * move event scrolls.
	 */
	private static final int TAN = 2;
	/**
	 * Natural height of the holder, fixed in initView; it is both the largest scroll offset and
	 * the open target.
	 */
	private int mHolderHeight;
	/**
	 * Coordinates of the previous event, used to get the step of each move.
	 */
	private int mLastX = 0;
	private int mLastY = 0;

	private Context mContext;

	private OnSingleTouchListener onSingleTouchListener;
	private OnSlideListener mOnSlideListener;

	public SwipeVerticalView(Context context) {
		super(context);
		initView();
	}

	public SwipeVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		mContext = getContext();
		mScroller = new Scroller(mContext);
		setOrientation(LinearLayout.VERTICAL);

		View.inflate(mContext, R.layout.slide_view_vertical, this);
		mViewContent = (LinearLayout) findViewById(R.id.view_content);
		mHolder = (RelativeLayout) findViewById(R.id.holder);

		// Measure specs of 0 mean UNSPECIFIED, so the holder reports its natural height before any
		// layout pass.
		mHolder.measure(0,0);
		mHolderHeight = mHolder.getMeasuredHeight();

		// Pins the holder to that measured height so the open offset matches what is drawn.
		mHolder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,mHolderHeight));
	}

	/**
	 * Scrolls only vertically, from the current offset to destY, taking 3 ms per pixel: a 100 px
	 * delta runs for 300 ms. The invalidate starts the frame loop in computeScroll.
	 */
	private void smoothScrollTo(int destX, int destY) {
		// 缓慢滚动到指定位置
		int scrollY = getScrollY();
		int delta = destY - scrollY;

		mScroller.startScroll(0, getScrollY(), 0, delta,
				Math.abs(delta) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Runs on each draw; while the Scroller is running it moves to the current animated offset
		// and schedules another frame, and it stops once computeScrollOffset returns false.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	private int downX = 0;
	private int downY = 0;

	/**
	 * Handles events handed in from outside rather than through onTouchEvent. Returns true once
	 * the finger has moved farther horizontally than vertically since the press, and false
	 * otherwise.
	 */
	public boolean onRequireTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		Log.d(TAG, "x=" + x + "  y=" + y);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int)event.getX();
				downY = (int)event.getY();
				// Stops any snap still running so the drag starts from the offset shown on screen.
				if (!mScroller.isFinished()) {
					mScroller.abortAnimation();
				}

				if (mOnSlideListener != null) {
					mOnSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
				}
				break;
			case MotionEvent.ACTION_UP:
				// A release below the press point opens only past 90% of the holder height; a
				// release at or above it opens past 10%.
				if(y>downY){
					int newScrollY = 0;
					// Snaps to mHolderHeight only when scrollY is past 90% of it, e.g. more than
					// 90 px for a 100 px holder; otherwise back to 0.
					if(getScrollY() - mHolderHeight * 0.9 > 0){
						newScrollY = mHolderHeight;
					}
					smoothScrollTo(0, newScrollY);
					// The status follows the chosen target and is sent as the animation begins,
					// not when it ends.
					if (mOnSlideListener != null) {
						mOnSlideListener.onSlide(this, newScrollY == 0 ? OnSlideListener.SLIDE_STATUS_OFF
								: OnSlideListener.SLIDE_STATUS_ON);
					}
				}else{
					int newScrollY = 0;
					// With a 100 px holder, an offset above 10 px snaps open to 100, and anything
					// up to 10 snaps back to 0.
					if(getScrollY() - mHolderHeight * 0.1 > 0){
						newScrollY = mHolderHeight;
					}
					smoothScrollTo(0, newScrollY);
					if (mOnSlideListener != null) {
						mOnSlideListener.onSlide(this, newScrollY == 0 ? OnSlideListener.SLIDE_STATUS_OFF
								: OnSlideListener.SLIDE_STATUS_ON);
					}
				}

				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = x - mLastX;
				int deltaY = y - mLastY;
				// Scrolls only when the horizontal step is nonzero and at least twice the vertical
				// step, as with dx 10 and dy 4; the offset still moves by the vertical step.
				if (Math.abs(deltaX) >= Math.abs(deltaY)*TAN && deltaX != 0) {
					int newScrollY = getScrollY() - deltaY;
					// Clamps to 0..mHolderHeight so a drag never goes past closed or fully open.
					if (newScrollY < 0) {
						newScrollY = 0;
					} else if (newScrollY > mHolderHeight) {
						newScrollY = mHolderHeight;
					}

					this.scrollTo(0, newScrollY);

				}
				break;
		}

		// Saved after every action so the next move measures its step from here.
		mLastX = x;
		mLastY = y;
		if(Math.abs(x-downX)>Math.abs(y-downY)){
			return true;
		}else{
			return false;
		}
	}

	public void onSingleTouch(){
		if(onSingleTouchListener!=null){
			onSingleTouchListener.onSingleTouch();
		}
	}

	/**
	 * Expects a TextView with the delete id in the inflated layout.
	 */
	public void setButtonText(CharSequence text) {
		((TextView) findViewById(R.id.delete)).setText(text);
	}

	/**
	 * Adds to the content area, so repeated calls stack views in it.
	 */
	public void setContentView(View view) {
		mViewContent.addView(view);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		this.mOnSlideListener = onSlideListener;
	}

	public void shrink() {
		// Does nothing when the vertical offset is already 0.
		if (getScrollY() != 0) {
			this.smoothScrollTo(0, 0);
		}
	}

	public interface OnSingleTouchListener {
		public void onSingleTouch();
	}

	public interface OnSlideListener {

		//滚动状态
		final static int SLIDE_STATUS_OFF = 0;
		/**
		 * Sent on each press; ON and OFF follow on release.
		 */
		final static int SLIDE_STATUS_START_SCROLL = 1;
		final static int SLIDE_STATUS_ON = 2;

		public void onSlide(View view, int status);
	}

}
