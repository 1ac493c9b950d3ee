/*
 * Opens the global search screen when the home screen's search bar is tapped.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;

class SearchClickListener implements OnClickListener {
	final HomeTabFragment owner;

	SearchClickListener(HomeTabFragment owner) {
		this.owner = owner;

	}

	@Override
	public void onClick(View v) {
		// The intent is built from the owner's context and started through the owner fragment.
		Intent intent = new Intent(owner.context, GlobalSearchActivity.class);
		owner.startActivity(intent);
	}

}
