/*
 * Keeps CounponsPickActivity.isPressed in step with the finger: true on touch down, false on
 * release.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.MotionEvent;
import android.view.View;

class PressStateTouchListener implements View.OnTouchListener {
	final CounponsPickActivity activity;

	PressStateTouchListener(CounponsPickActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.isPressed = true;
			break;
		case MotionEvent.ACTION_UP:
			activity.isPressed = false;
			break;
		}
		// Returning false leaves the event unconsumed, so the view still handles clicks itself.
		return false;
	}
}
