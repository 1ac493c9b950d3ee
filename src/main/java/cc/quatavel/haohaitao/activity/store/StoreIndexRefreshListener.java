/*
 * Handles the store index pull-to-refresh. Pull-down resets to page 1 and reloads the store
 * header, its categories and the goods. Pull-up only fetches the next page of goods.
 */
package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class StoreIndexRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final StoreIndexActivity activity;

	StoreIndexRefreshListener(StoreIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// page is reset before loadGoods runs, so the goods request starts again from the first
		// page.
		activity.page = 1;
		activity.loadStoreIndex();
		activity.loadCategories();
		activity.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.page += 1;
		activity.loadGoods();
	}

}
