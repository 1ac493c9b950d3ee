/*
 * Drives paging of the newPage-based goods list. Pull-down resets newPage to 1 and pull-up
 * advances it by one, and each then calls loadNewGoods. newPage is always set before the load
 * call.
 */
package cc.quatavel.haohaitao.activity.store;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class GoodGridRefreshListener implements
		PullToRefreshBase.OnRefreshListener {

	final StoreGoodListActivity activity;

	GoodGridRefreshListener(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.newPage = 1;
		activity.loadNewGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.newPage += 1;
		activity.loadNewGoods();
	}

}
