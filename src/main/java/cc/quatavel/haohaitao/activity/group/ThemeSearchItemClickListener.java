/*
 * Opens GroupThemeActivity for the topic a search row was bound to, passing its activity id under
 * the "cc.quatavel.haohaitaovalue" extra. The banner listener uses the same key to open a theme.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.TopicGroupArray;

class ThemeSearchItemClickListener implements View.OnClickListener {
	final GroupThemeSearchAdapter adapter;
	private final TopicGroupArray topicGroup;

	ThemeSearchItemClickListener(GroupThemeSearchAdapter adapter,
			TopicGroupArray topicGroup) {
		this.adapter = adapter;
		this.topicGroup = topicGroup;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,
				GroupThemeActivity.class);
		intent.putExtra("cc.quatavel.haohaitaovalue", topicGroup.getActivityId());
		adapter.activity.startActivity(intent);

	}

}
