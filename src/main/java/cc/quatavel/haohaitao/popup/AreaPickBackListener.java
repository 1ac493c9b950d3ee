/*
 * Runs the back control of the filter popup. At level 1 it closes the popup. At level 2 it returns
 * to the group list and restores the title, clear and confirm the same way a value pick does, but
 * it leaves selected unchanged.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.View.OnClickListener;

class AreaPickBackListener implements OnClickListener {

	final AreaPickPopup popup;
	AreaPickBackListener(AreaPickPopup popup){
		this.popup=popup;
	}
	
	@Override
	public void onClick(View v) {
		switch (popup.level) {
		case 1:
			popup.dismiss();
			break;
		case 2:
			popup.level--;
			popup.adapter.notifyDataSetChanged();
			popup.titleText.setText("筛选");
			popup.clearButton.setVisibility(View.VISIBLE);
			popup.sureText.setVisibility(View.VISIBLE);
			break;
		}
	}
}
