/*
 * Dismisses the spec popup when a touch is released above the top edge of its inner pop_layout. It
 * consumes every touch by returning true, so the dimmed area passes no events on.
 */
package cc.quatavel.haohaitao.popup;

import android.view.MotionEvent;
import android.view.View;

import cc.quatavel.haohaitao.R;

class PopupTouchListener2 implements View.OnTouchListener {
	final GoodSpecPopup popup;
	PopupTouchListener2(GoodSpecPopup popup) {
		this.popup=popup;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;// 设置焦点外区域的点击事件无效
	}
}
