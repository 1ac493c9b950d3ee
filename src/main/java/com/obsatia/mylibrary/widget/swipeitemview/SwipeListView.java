/*
 * On each DOWN the list finds the row under the finger and keeps it for the rest of the gesture.
 * Every event then goes to that row first, and the list handles the event itself only while the
 * row reports the gesture as not horizontal.
 */
package com.obsatia.mylibrary.widget.swipeitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 承载SwipeItemView的列表：把触摸事件交给按下的那一行，行被横向拖动时列表不滚动；轻点时通知该行onSingleTouch
 */
public class SwipeListView extends ListView {

	private SwipeItemView mFocusedItemView;
	private float mDownX;
	private float mDownY;
	private int mTouchSlop;

	public SwipeListView(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = event.getX();
			mDownY = event.getY();
			mFocusedItemView = null;
			int position = pointToPosition((int) event.getX(), (int) event.getY());
			if (position != INVALID_POSITION) {
				// pointToPosition gives an adapter position; subtracting the first visible
				// position turns it into a child index.
				View item = getChildAt(position - getFirstVisiblePosition());
				if (item instanceof SwipeItemView) {
					mFocusedItemView = (SwipeItemView) item;
				}
			}
		}
		if (mFocusedItemView != null) {
			boolean horizontal = mFocusedItemView.onRequireTouchEvent(event);
			// A tap is an UP within the touch slop of the DOWN point on both axes; it is reported
			// before the horizontal check.
			if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - mDownX) < mTouchSlop
					&& Math.abs(event.getY() - mDownY) < mTouchSlop) {
				mFocusedItemView.onSingleTouch();
			}
			if (horizontal) {
				// The row takes the drag; the list gets a cancel so it neither scrolls nor clicks.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

}
