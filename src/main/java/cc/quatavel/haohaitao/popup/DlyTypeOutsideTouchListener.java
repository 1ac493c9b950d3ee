/*
 * Closes the delivery popup when a touch ends above the top of pop_layout, compared with the
 * event's y. Example: with the panel top at 900, a release at y 500 dismisses and one at 1000 does
 * not. Every event is consumed.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cc.quatavel.haohaitao.R;

class DlyTypeOutsideTouchListener implements OnTouchListener {
	final DlyTypePopup popup;
	DlyTypeOutsideTouchListener(DlyTypePopup popup){
		this.popup=popup;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout)
				.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
