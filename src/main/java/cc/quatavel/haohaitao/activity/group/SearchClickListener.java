/*
 * Click handler that opens GroupThemeSearchActivity from the theme list activity it was given; the
 * intent carries no extras.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.search.GroupThemeSearchActivity;

class SearchClickListener implements View.OnClickListener{
    SearchClickListener(GroupThemeListActivity activity) {
		this.activity = activity;
	}

	final GroupThemeListActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,GroupThemeSearchActivity.class);
		activity.startActivity(intent);
	}
}
