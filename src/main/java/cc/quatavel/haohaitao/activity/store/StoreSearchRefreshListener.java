/*
 * Handles pull-to-refresh for the in-store search grid. Pull-down sets activity.page to 1 and
 * reloads from the first page; pull-up advances the page by one and loads it.
 */
package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class StoreSearchRefreshListener implements PullToRefreshBase.OnRefreshListener{
	
	final StoreInsideSearchGoodListActivity activity;
	
	StoreSearchRefreshListener(StoreInsideSearchGoodListActivity activity)
	{
		
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		
		activity.page = 1;
		activity.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		
		// If this load fails, SearchGoodsCallback steps the counter back so the same page is asked
		// for again.
		activity.page++;
		activity.loadGoods();
	}
	
	
}
