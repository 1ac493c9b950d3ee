/*
 * Handles pull-to-refresh for StoreListActivity. Pulling down resets activity.page to 1 and
 * reloads; pulling up advances the page by one and loads it.
 */
package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class StoreListRefreshListener implements PullToRefreshBase.OnRefreshListener{
	
	final StoreListActivity activity;
	
	StoreListRefreshListener(StoreListActivity activity)
	{
		
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		
		activity.page = 1;
		activity.loadStores();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		
		// The counter is advanced before the load, so the request asks for the next page.
		activity.page++;
		activity.loadStores();
	}
}
