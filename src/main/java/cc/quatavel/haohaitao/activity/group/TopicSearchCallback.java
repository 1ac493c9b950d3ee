/*
 * Merges search pages of theme groups into GroupThemeSearchListActivity. On success it stops both
 * pull indicators, sets whether more pages exist, and either replaces or extends the topic list.
 */
package cc.quatavel.haohaitao.activity.group;

import cc.quatavel.haohaitao.define.TopicGroupList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class TopicSearchCallback implements NetCallback {
    final GroupThemeSearchListActivity activity;

    TopicSearchCallback(GroupThemeSearchListActivity activity) {
        this.activity = activity;
    }

    public boolean onTopicsLoaded(String str, TopicGroupList topicgrouplist, AjaxStatus ajaxstatus) {
        activity.pullList.onPullDownRefreshComplete();
        activity.pullList.onPullUpRefreshComplete();
        int i;
        // More pages exist only if the total exceeds what the pages so far hold: total 25 at page
        // 3 with size 10 gives 25 <= 30, so pull-up turns off.
        if (topicgrouplist.getTotalCount() <= topicgrouplist.getPage() * topicgrouplist.getPageSize())
            activity.pullList.setPullLoadEnabled(false);
        else
            activity.pullList.setPullLoadEnabled(true);
        // i is where the new items start and is later used to scroll to them. Page 1 replaces the
        // list, so i starts at 0 there.
        i = activity.topics.size();
        if (topicgrouplist.getPage() == 1) {
            activity.topics.clear();
            i = 0;
        }
        for (int j = 0; j < topicgrouplist.getTopicGroupArray().length; j++)
            activity.topics.add(topicgrouplist.getTopicGroupArray()[j]);

        activity.adapter.notifyDataSetChanged();
        // With 10 topics loaded and page 2 adding 10 more, the list jumps to item 10, the first
        // new one.
        activity.listView.setSelection(i);
        return false;
    }

    public boolean onTopicsFailed(String str, TopicGroupList topicgrouplist, AjaxStatus ajaxstatus) {
        // On failure the loaded topics are left unchanged, the indicators are stopped, and a
        // pull-up's page is given back.
        activity.pullList.onPullDownRefreshComplete();
        activity.pullList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.page > 1)
            activity.page--;
        return false;
    }

    @Override
    public boolean failure(String str, Object obj, AjaxStatus ajaxstatus) {
        return onTopicsFailed(str, (TopicGroupList) obj, ajaxstatus);
    }

    @Override
    public boolean success(String str, Object obj, AjaxStatus ajaxstatus) {
        return onTopicsLoaded(str, (TopicGroupList) obj, ajaxstatus);
    }
}
