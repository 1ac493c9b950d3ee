/*
 * Drives goods search paging: pull-down restarts at goodPage 1 and pull-up moves to the next page.
 * Both then call loadGoods, and SearchGoodsCallback takes goodPage back if the load fails.
 */
package cc.quatavel.haohaitao.activity.good;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class SearchGoodsRefreshListener  implements PullToRefreshBase.OnRefreshListener{
	final SearchGoodListActivity activity;

	SearchGoodsRefreshListener(SearchGoodListActivity act) {
		activity = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.goodPage = 1;
		
		activity.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.goodPage += 1;
		
		activity.loadGoods();
	}
}
