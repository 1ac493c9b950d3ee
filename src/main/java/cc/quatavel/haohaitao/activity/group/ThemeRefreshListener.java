/*
 * Pages the theme activity's scroll view. Pull-down returns to page 1 and reloads the theme
 * detail, while pull-up asks for the next page. ThemeDetailCallback clears the goods on page 1 and
 * undoes the step when a load fails.
 */
package cc.quatavel.haohaitao.activity.group;

import com.obsatia.mylibrary.widget.scrollview.MyScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ThemeRefreshListener implements OnRefreshListener2<MyScrollView> {
	final GroupThemeActivity activity;

	ThemeRefreshListener(GroupThemeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
		activity.page = 1;
		activity.loadTopicDetail();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
		activity.page++;
		activity.loadTopicDetail();
	}

}
