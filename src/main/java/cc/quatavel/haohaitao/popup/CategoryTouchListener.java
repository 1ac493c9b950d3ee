/*
 * Closes the category popup when a touch is released to the right of the pop_layout panel's width;
 * the touch is consumed only when the layout contains pop_layout.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;

import cc.quatavel.haohaitao.R;

class CategoryTouchListener
		implements android.view.View.OnTouchListener {

	final CategoryPickPopup host;
	
	
			CategoryTouchListener(CategoryPickPopup categorypickpopup) {
				host = categorypickpopup;
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean rt = true;
				if (host.contentView.findViewById(R.id.pop_layout) == null) {
					rt = false;
				} else {
					int width = host.contentView.findViewById(
							R.id.pop_layout).getWidth();
					int x = (int) event.getX();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (x > width) {
							host.dismiss();
						}
					}
				}
				return rt;
			}
		}
