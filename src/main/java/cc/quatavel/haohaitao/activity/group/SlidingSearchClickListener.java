/*
 * Click handler that opens GroupSingleSearchActivity from the sliding single-goods activity,
 * passing no extras.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.search.GroupSingleSearchActivity;

class SlidingSearchClickListener implements View.OnClickListener {
	final GroupSingleSilidingActivity activity;

	SlidingSearchClickListener(GroupSingleSilidingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				GroupSingleSearchActivity.class);
		activity.startActivity(intent);
	}

}
