/*
 * Handles the back button of the category popup: at level 1 it closes the popup, and at level 2 it
 * steps back up to the top-level list.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;

class CategoryBackListener
		implements android.view.View.OnClickListener {

	final CategoryPickPopup host;

			CategoryBackListener(CategoryPickPopup categorypickpopup) {
				host = categorypickpopup;
			}

			@Override
			public void onClick(View v) {
				switch (host.level) {
				case 1:
					host.dismiss();
					break;
				case 2:
					host.level--;
					host.titleView.setText("分类");
					host.categoryAdapter.notifyDataSetChanged();
					break;
				}
			}
		}
