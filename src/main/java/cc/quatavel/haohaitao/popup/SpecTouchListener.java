/*
 * Closes the spec popup when a touch is released above the top edge of pop_layout; every touch
 * event it receives is consumed.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;

import cc.quatavel.haohaitao.R;

class SpecTouchListener
		implements android.view.View.OnTouchListener {

	final SpecPickPopup host;

			SpecTouchListener(SpecPickPopup specpickpopup) {
				host = specpickpopup;
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = host.contentView.findViewById(
						R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						host.dismiss();
					}
				}
				return true;
			}
		}
