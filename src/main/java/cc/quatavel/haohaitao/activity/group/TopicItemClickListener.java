/*
 * Opens GroupThemeActivity for a tapped theme group, passing the group's title and activity id as
 * extras. The id is what GroupThemeActivity sends as activityId.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.TopicGroupArray;

class TopicItemClickListener implements android.view.View.OnClickListener {

    TopicItemClickListener(ThemeListAdapter themeListAdapter, TopicGroupArray group) {
        owner = themeListAdapter;
        topicGroup = group;
    }

    @Override
    public void onClick(View view) {
        // The owning adapter's activity supplies both the context and the startActivity call.
        Intent intent = new Intent(owner.activity.context, GroupThemeActivity.class);
        intent.putExtra("cc.quatavel.haohaitaotitle", topicGroup.getActivityTitle());
        intent.putExtra("cc.quatavel.haohaitaovalue", topicGroup.getActivityId());
        owner.activity.startActivity(intent);
    }

    private final TopicGroupArray topicGroup;
    final ThemeListAdapter owner;
}
