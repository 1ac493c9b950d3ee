/*
 * Turns every touch event into an onMultiTouch call with the event's pointer count; during
 * ACTION_POINTER_UP the lifting finger is still counted.
 */
package com.obsatia.mylibrary.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * 多点触控监听：把当前按下的手指数交给onMultiTouch
 */
public abstract class MultiTouchListener implements View.OnTouchListener {

	public MultiTouchListener() {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return onMultiTouch(v, event, event.getPointerCount());
	}

	/**
	 * touchCount为当前按下的手指数
	 */
	public abstract boolean onMultiTouch(View v, MotionEvent event, int touchCount);

}
