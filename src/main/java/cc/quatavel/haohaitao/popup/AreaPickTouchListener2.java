/*
 * Closes the area picker when a touch is released to the left of its panel.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;

import cc.quatavel.haohaitao.R;

class AreaPickTouchListener2 implements View.OnTouchListener {
	final AreaPickPopup2 owner;
	AreaPickTouchListener2(AreaPickPopup2 owner) {
		this.owner = owner;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean flg = false;
		if (owner.view.findViewById(R.id.pop_layout) != null) {
			flg = true;
			int height = owner.view.findViewById(R.id.pop_layout).getWidth();
			int y = (int) event.getX();
			// a tap left of the panel closes the popup
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// For example, with screenWidth 1080 and a panel 800 wide, a release at x 200
				// falls below 280 and dismisses the popup; touches are consumed whenever
				// pop_layout exists.
				if (y < owner.screenWidth - height) {
					owner.dismiss();
				}
			}
		}
		return flg;
	}
}
