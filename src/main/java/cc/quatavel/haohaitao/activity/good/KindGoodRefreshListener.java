/*
 * Pull-to-refresh listener for the category goods list. Pulling down restarts at page 1 and
 * pulling up advances one page; in both cases the page is set before loadGoods is called.
 */
package cc.quatavel.haohaitao.activity.good;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class KindGoodRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final KindGoodListActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 刷新
		activity.page = 1;
		activity.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 加载更多
		activity.page++;
		activity.loadGoods();
	}

	KindGoodRefreshListener(KindGoodListActivity kindGoodListActivity) {
		this.activity = kindGoodListActivity;
	}
}
