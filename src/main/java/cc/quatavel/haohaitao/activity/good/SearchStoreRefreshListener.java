/*
 * Drives store search paging: pull-down restarts at storePage 1 and pull-up moves to the next
 * page. Both then call loadStores, and SearchStoreCallback takes storePage back if the load fails.
 */
package cc.quatavel.haohaitao.activity.good;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class SearchStoreRefreshListener implements PullToRefreshBase.OnRefreshListener
{
	final SearchGoodListActivity activity;

	SearchStoreRefreshListener(SearchGoodListActivity act) {
		activity = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.storePage = 1;

		activity.loadStores();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.storePage += 1;

		activity.loadStores();
	}
}
