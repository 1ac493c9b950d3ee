/*
 * Maps pull gestures on the point list to page changes: pull-down resets currentPage to 1 and
 * pull-up advances it, then each calls loadPointHistory.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.ListView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class SourcePullRefreshListener implements OnRefreshListener<ListView> {
	final SourceAcivity activity;

	SourcePullRefreshListener(SourceAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.currentPage = 1;
		activity.loadPointHistory();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is raised before loading, and PointHistoryCallback lowers it again if the
		// request fails.
		activity.currentPage++;
		activity.loadPointHistory();
	}
}
