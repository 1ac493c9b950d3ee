/*
 * Steps the area picker back one level when the back bar is tapped and closes it from the top
 * level; the stored province and city indexes are kept.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;

class AreaPickBackClickListener implements View.OnClickListener {
	final AreaPickPopup2 owner;
	AreaPickBackClickListener(AreaPickPopup2 owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {

		switch (owner.level) {
		case 1:
			owner.dismiss();
			break;
		case 2:
			owner.level--;
			owner.adapter.notifyDataSetChanged();
			break;
		case 3:
			owner.level--;
			owner.adapter.notifyDataSetChanged();
			break;
		}
	}
}
