package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class GoodListPageRefreshListener implements
		PullToRefreshBase.OnRefreshListener {

	/**
	 * Drives paging of the hot goods list. Pull-down resets hotPage to 1 and pull-up advances it
	 * by one, and each then calls loadHotGoods. hotPage is always set before the load.
	 */
	final StoreGoodListActivity activity;

	GoodListPageRefreshListener(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.hotPage = 1;
		activity.loadHotGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.hotPage += 1;
		activity.loadHotGoods();
	}

}
