/*
 * Empty-state button listener for CollectionActivity2. It starts TabActivity from the fragment's
 * context, with the value extra set to the home tab label.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class OpenHomeListener implements View.OnClickListener {
	final CollectionActivity2 activity;

	OpenHomeListener(CollectionActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, TabActivity.class);
		// The string value is the extra that TabActivity receives along with the launch.
		intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
		activity.startActivity(intent);
	}
}
