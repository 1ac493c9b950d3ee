/*
 * Closes the tax popup when a touch is released at a y position above the top of pop_layout,
 * treating that strip as outside the panel. It returns true for every event it receives.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;

import cc.quatavel.haohaitao.R;

class TaxTouchListener
		implements android.view.View.OnTouchListener {

	final TaxPopup host;

	
                TaxTouchListener(TaxPopup taxpopup) {
                        host = taxpopup;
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
