/*
 * Watches touches on the HomeWebFragment web view. Pull-to-refresh is turned off while a move is
 * more horizontal than vertical, and back on when the finger lifts or the gesture is cancelled.
 * Positions are kept on the fragment between events, and returning false leaves every event to the
 * web view.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
		final HomeWebFragment fragment;
		WebViewTouchListener(HomeWebFragment homeWebFragment) {
			fragment=homeWebFragment;
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// -1 marks that no event has been seen, so the first event compares against itself and
			// counts as zero movement.
			if(fragment.lastX==-1) fragment.lastX = event.getX(); 
			if(fragment.lastY==-1) fragment.lastY = event.getY(); 
			
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fragment.downY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				fragment.downY = -1;
			// ACTION_UP falls through, so both it and ACTION_CANCEL turn pull-to-refresh back on.
			case MotionEvent.ACTION_CANCEL:
				fragment.pullWebView.setPullRefreshEnabled(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// horizontal swipes disable pull-to-refresh
				float xdiff = Math.abs(fragment.lastX - event.getX());
				float ydiff = Math.abs(fragment.lastY - event.getY());
				// Equal differences count as vertical and keep refreshing enabled.
				if(xdiff>ydiff) {
					fragment.pullWebView.setPullRefreshEnabled(false);
				} else {
					fragment.pullWebView.setPullRefreshEnabled(true);
				}
				break;
			}
			fragment.lastX = event.getX(); 
			fragment.lastY = event.getY(); 
			return false;
		}
		
	}
