/*
 * Passes the popup's selected map, the same instance the caller gave the popup's constructor, to
 * the activity's uiUpdate, then closes the popup.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Map;

class AreaPickConfirmListener implements OnClickListener {
	final AreaPickPopup popup;
	AreaPickConfirmListener(AreaPickPopup popup){
		this.popup=popup;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		@SuppressWarnings("rawtypes")
		Map map = popup.selected;
		popup.activity.uiUpdate(map);
		popup.dismiss();

	}
}
