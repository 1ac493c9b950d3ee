/*
 * Closes the filter popup when a touch ends left of the panel. With screen width W and panel width
 * w, an up event with x below W minus w dismisses it. Example: W 1080 and w 800 give an edge of
 * 280, so a release at 200 closes and one at 400 does not. Once the panel view exists, every event
 * is consumed; without it, events pass on.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cc.quatavel.haohaitao.R;

class AreaPickTouchListener implements OnTouchListener {
	final AreaPickPopup popup;
	AreaPickTouchListener(AreaPickPopup popup){
		this.popup=popup;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (popup.contentView.findViewById(R.id.pop_layout) == null)
			return false;
		int width = popup.contentView.findViewById(R.id.pop_layout)
				.getWidth();
		int x = (int) event.getX();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (x < popup.screenWidth - width) {
				popup.dismiss();
			}
		}
		return true;
	}
}
