/*
 * Pull-to-refresh listener for the recommended goods list on the order detail screen. Both
 * directions change activity.recommendPage and then call loadRecommendGoods, so the page number is
 * always set before the load starts.
 */
package cc.quatavel.haohaitao.activity.order;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final OrderDetailActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// A pull down restarts from page 1, and RecommendGoodsCallback clears the list when page 1
		// arrives.
		activity.recommendPage = 1;
		activity.loadRecommendGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// A pull up asks for the next page, which is appended.
		activity.recommendPage++;
		activity.loadRecommendGoods();
	}

	PullRefreshListener(OrderDetailActivity activity) {
		this.activity = activity;
	}
}
