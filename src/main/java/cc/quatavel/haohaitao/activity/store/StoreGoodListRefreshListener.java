/*
 * Drives paging of the all-goods list. Pull-down resets allPage to 1 and pull-up advances it by
 * one, and each then calls loadAllGoods. allPage is always set before the load.
 */
package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class StoreGoodListRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final StoreGoodListActivity activity;

	StoreGoodListRefreshListener(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.allPage = 1;
		activity.loadAllGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.allPage += 1;
		activity.loadAllGoods();
	}

}
