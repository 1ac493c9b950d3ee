/*
 * Network callback for topic groups. Both outcomes end the pull-to-refresh. Success replaces
 * topicGroupList on the fragment with the response and notifies the theme group adapter, while
 * failure keeps the previous list shown.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.TopicGroupList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class TopicGroupCallback implements NetCallback {
    final HomeFragment homeFragment;

    TopicGroupCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * The other home callbacks end the same plv refresh as well, so the spinner stops when any of
     * those responses arrives.
     */
    public boolean onTopicsLoaded(String url, TopicGroupList object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        homeFragment.topicGroupList = object;
        homeFragment.themeGroupAdapter.notifyDataSetChanged();
        return false;
    }

    public boolean onTopicsFailed(String url, TopicGroupList object, AjaxStatus status) {
        homeFragment.plv.onRefreshComplete();
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return onTopicsFailed(url, (TopicGroupList) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onTopicsLoaded(url, (TopicGroupList) object, status);
    }
}
