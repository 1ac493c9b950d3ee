/*
 * Click handler for the popup's home entry. It opens TabActivity from the popup's activity and
 * passes an extra that names the home tab.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class HomeClickListener implements View.OnClickListener {
	final HomeMenuPopup popup;

	HomeClickListener(HomeMenuPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// The popup's activity serves as the Context for the Intent and for starting it. The popup
		// itself is not dismissed here.
		Intent intent = new Intent(popup.activity,
				TabActivity.class);
		intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
		popup.activity.startActivity(intent);

	}

}
