/*
 * Opens GroupThemeActivity for the topic group bound to a cell of the first theme block, passing
 * the group's title and activity id as Intent extras.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.activity.group.GroupThemeActivity;
import cc.quatavel.haohaitao.define.TopicGroupArray;

class ThemeGroup1ClickListener implements OnClickListener {

	ThemeGroup1ClickListener(HomeThemeGroup1Adapter adapter, TopicGroupArray topicGroup) {
		this.adapter = adapter;
		this.topicGroup = topicGroup;
	}
	
	final HomeThemeGroup1Adapter adapter;
	private final TopicGroupArray topicGroup;

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.homeFragment.context, GroupThemeActivity.class);
		// These are the same two keys that TopicGroupClickListener and ThemeGroup2ClickListener
		// send, so all three reach GroupThemeActivity the same way.
		intent.putExtra("cc.quatavel.haohaitaotitle", topicGroup.getActivityTitle());
		intent.putExtra("cc.quatavel.haohaitaovalue", topicGroup.getActivityId());
		adapter.homeFragment.startActivity(intent);
	}

}
