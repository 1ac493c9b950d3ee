/*
 * Switches the cart view between mode 1, in which the adapter shows editing controls, and mode 2.
 * It does this only for a logged-in user, meaning a non-empty user id. Going from 1 to 2 also
 * calls resetEditMode, each switch recolours the setting text, and any other mode value changes
 * nothing but still calls refreshUi.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;

class EditToggleListener implements View.OnClickListener {
	final CartView fragment;
	private final BaseView activity;

	EditToggleListener(CartView fragment, BaseView activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!this.activity.getAppliction().getUserInfo().getId().equals("")) {
			switch (this.fragment.mode) {
			case 1:
				this.fragment.mode = 2;
				this.fragment.setSettingTextColro(this.fragment.getResources().getColor(R.color.common_style));
				this.fragment.resetEditMode();
				break;
			case 2:
				this.fragment.mode = 1;
				this.fragment.setSettingTextColro(this.fragment.getResources().getColor(R.color.black));
				break;
			}
			this.fragment.refreshUi();
		}
	}
}
