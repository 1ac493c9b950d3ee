/*
 * Click handler that opens GroupThemeActivity for the chosen topic, passing its activity id and
 * activity name as extras.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.TopicGroupArray;

class ThemeItemClickListener implements View.OnClickListener{
    private final TopicGroupArray topic;

    ThemeItemClickListener(ThemeAdapter adapter, TopicGroupArray topic) {
		this.adapter = adapter;
		this.topic = topic;
	}

	final ThemeAdapter adapter;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,GroupThemeActivity.class);
		// Both extras come from the topic captured when the row was bound, not from the current
		// list contents.
		intent.putExtra("cc.quatavel.haohaitaovalue", topic.getActivityId());
		intent.putExtra("cc.quatavel.haohaitaotitle", topic.getActivityName());
		adapter.activity.startActivity(intent);
	}

}
