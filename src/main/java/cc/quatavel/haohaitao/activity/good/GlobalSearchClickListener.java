/*
 * Opens the global search screen when the country goods list view is clicked, passing that
 * activity's regionId as the "cc.quatavel.haohaitaovalue" extra.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;

class GlobalSearchClickListener implements View.OnClickListener {

	final CountryGoodListActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, GlobalSearchActivity.class);
		// regionId is read at click time, so the value current on each click is sent.
		intent.putExtra("cc.quatavel.haohaitaovalue", activity.regionId);
		activity.startActivity(intent);
	}

	GlobalSearchClickListener(final CountryGoodListActivity activity) {
		this.activity = activity;
	}
}
