/*
 * Opens a new HomeMenuPopup on each click, dropped below the activity's vBottomLine with an x
 * offset of displayWidth and a y offset of 10 dp, which is 20 px on a 2.0-density screen.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.popup.HomeMenuPopup;

import com.androidquery.util.AQUtility;

class PopupClickListener implements View.OnClickListener {
	
	final PersonActivity activity;

	PopupClickListener(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HomeMenuPopup homeMenuPopup = new HomeMenuPopup(activity);
		int yoff = AQUtility.dip2pixel(activity.context, 10);
		homeMenuPopup.showAsDropDown(activity.vBottomLine, activity.displayWidth, yoff);
	}
}
