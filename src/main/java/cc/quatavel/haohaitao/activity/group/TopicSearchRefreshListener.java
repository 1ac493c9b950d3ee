/*
 * Maps pulls on the search list to page changes: pull-down reloads from page 1, and pull-up asks
 * for the next page, which TopicSearchCallback gives back if the request fails.
 */
package cc.quatavel.haohaitao.activity.group;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class TopicSearchRefreshListener implements PullToRefreshBase.OnRefreshListener {

    TopicSearchRefreshListener(GroupThemeSearchListActivity carfragment) {
        activity = carfragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.page = 1;
        activity.loadSearchTopics();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.page++;
        activity.loadSearchTopics();
    }

    final GroupThemeSearchListActivity activity;
}
