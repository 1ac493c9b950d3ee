/*
 * Drives paging of the recommended stores list. Pull-down resets page to 1 and pull-up advances it
 * by one, and each then calls loadFeatureStores. page is always set before the load.
 */
package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class StoreRecommendRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final StoreRecommendListActivity activity;

	StoreRecommendRefreshListener(StoreRecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.page = 1;
		activity.loadFeatureStores();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.page += 1;
		activity.loadFeatureStores();
	}

}
