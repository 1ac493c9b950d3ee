/*
 * Records in the HomeFragment's isPressed flag whether a finger is down on the view; returning
 * false leaves the touch to the view's own handling.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.MotionEvent;
import android.view.View;

class PressTouchListener implements View.OnTouchListener{
		final HomeFragment fragment;
		PressTouchListener(HomeFragment homeFragment) {
			fragment=homeFragment;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fragment.isPressed = true;
				break;
			
			case MotionEvent.ACTION_UP:
				fragment.isPressed = false;
				break;
			}
			return false;
		}
		
		
	}
