/*
 * Click handler for HomeMenuPopup that starts GlobalSearchActivity from the popup's activity and
 * then dismisses the popup.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;

class GlobalSearchClickListener implements View.OnClickListener {
	GlobalSearchClickListener(HomeMenuPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The intent names the target screen class explicitly, so no intent filter is matched.
		Intent toggle = new Intent(owner.activity, GlobalSearchActivity.class);
		owner.activity.startActivity(toggle);
		owner.dismiss();
	}

	final HomeMenuPopup owner;
}
