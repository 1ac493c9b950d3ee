/*
 * Opens GlobalSearchActivity when the classify screen's search bar is tapped, building the intent
 * from the owning fragment's context.
 */
package cc.quatavel.haohaitao.category;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;

class SearchClickListener implements View.OnClickListener {

	final ClassifyTabFragment owner;

	SearchClickListener(ClassifyTabFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, GlobalSearchActivity.class);
		owner.startActivity(intent);
	}

}
