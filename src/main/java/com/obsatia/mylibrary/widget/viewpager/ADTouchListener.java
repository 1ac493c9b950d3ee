/*
 * Tracks finger contact on the pager and its pages: down sets the pager's isPressed flag and up
 * clears it, which pauses the auto scroll thread.
 */
package com.obsatia.mylibrary.widget.viewpager;

import android.view.MotionEvent;
import android.view.View;

public class ADTouchListener implements View.OnTouchListener{
	final CycleViewPager pager;

	public ADTouchListener(CycleViewPager pager) {
		this.pager=pager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pager.isPressed=true;
			break;
		case MotionEvent.ACTION_UP:
			pager.isPressed=false;
			break;
		}
		// Returning false leaves the event unconsumed, so normal swiping still works.
		return false;
	}
}
