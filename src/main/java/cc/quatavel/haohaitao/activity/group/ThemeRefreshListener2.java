/*
 * Pull-to-refresh listener for the theme list: pulling down resets to page 1 and pulling up
 * advances the page, then both reload through loadTopics. The list callback steps the page back if
 * that request fails.
 */
package cc.quatavel.haohaitao.activity.group;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class ThemeRefreshListener2 implements PullToRefreshBase.OnRefreshListener{
    ThemeRefreshListener2(GroupThemeListActivity activity) {
		this.activity = activity;
	}

	final GroupThemeListActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.page = 1;
		activity.loadTopics();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.page++;
		activity.loadTopics();
	}
}
