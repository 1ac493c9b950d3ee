/*
 * Opens GroupThemeActivity for the topic group bound to a second-block cell, sending the group's
 * title and activity id as Intent extras.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.activity.group.GroupThemeActivity;
import cc.quatavel.haohaitao.define.TopicGroupArray;

class ThemeGroup2ClickListener implements OnClickListener  {


	ThemeGroup2ClickListener(ThemeGroup2Adapter adapter, TopicGroupArray topicGroup) {
		this.adapter = adapter;
		this.topicGroup = topicGroup;
	}
	
	final ThemeGroup2Adapter adapter;
	private final TopicGroupArray topicGroup;

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.homeFragment.context, GroupThemeActivity.class);
		// These keys match the ones the other group listeners send to GroupThemeActivity.
		intent.putExtra("cc.quatavel.haohaitaotitle", topicGroup.getActivityTitle());
		intent.putExtra("cc.quatavel.haohaitaovalue", topicGroup.getActivityId());
		adapter.homeFragment.startActivity(intent);
	}

}
