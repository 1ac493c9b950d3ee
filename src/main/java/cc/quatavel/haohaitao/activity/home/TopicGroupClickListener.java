/*
 * Opens GroupThemeActivity for the group shown in a TopicGroupAdapter row, with the group's title
 * and activity id as Intent extras.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.activity.group.GroupThemeActivity;
import cc.quatavel.haohaitao.define.TopicGroupArray;

class TopicGroupClickListener implements OnClickListener {


	TopicGroupClickListener(TopicGroupAdapter adapter, TopicGroupArray topicGroup) {
		this.adapter = adapter;
		this.topicGroup = topicGroup;
	}
	
	final TopicGroupAdapter adapter;
	private final TopicGroupArray topicGroup;

	@Override
	public void onClick(View arg0) {
		// The context comes from HomeFragment through the adapter, and the fragment itself starts
		// the activity.
		Intent intent = new Intent(adapter.homeFragment.context, GroupThemeActivity.class);
		intent.putExtra("cc.quatavel.haohaitaotitle", topicGroup.getActivityTitle());
		intent.putExtra("cc.quatavel.haohaitaovalue", topicGroup.getActivityId());
		adapter.homeFragment.startActivity(intent);
	}

}
