/*
 * Fills the order detail screen's recommended-goods list from paged replies. On success it ends
 * the pull-to-refresh and either replaces the items (page 1) or appends them and scrolls toward
 * the new page. It also turns pulling from the end on or off by whether goods remain. A failure
 * only ends the refresh and steps the page counter back.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatia.mylibrary.net.NetCallback;

class RecommendGoodsCallback implements NetCallback {
	final OrderDetailActivity activity;

	@Override
	public boolean failure(String url, Object result, AjaxStatus status) {
		return handleGoodsFailure(url, ((GoodList) result), status);
	}

	@Override
	public boolean success(String url, Object result, AjaxStatus status) {
		return handleGoodsList(url, ((GoodList) result), status);
	}

	RecommendGoodsCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	public boolean handleGoodsList(String url, GoodList result, AjaxStatus status) {
		activity.refreshListView.onRefreshComplete();
		// With 25 goods in pages of 10, page 2 covers 20, so pulling stays on; page 3 covers 30
		// and disables it.
		if (result.getTotalCount() <= result.getPage() * result.getPageSize()) {
			activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}
		// Read before the new goods are added, so it marks where the new page begins.
		int offset = activity.items.size();
		if (result.getPage() == 1) {
			activity.items.clear();
			offset = 0;
		}
		for (int i = 0; i < result.getGoodsArray().length; i++) activity.items.add(result.getGoodsArray()[i]);
		activity.adapter.notifyDataSetChanged();
		if (result.getPage() != 1) {
			activity.listView.setSelection(offset / 2);
		}
		return false;
	}

	public boolean handleGoodsFailure(String url, GoodList result, AjaxStatus status) {
		activity.refreshListView.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.recommendPage > 1)
			activity.recommendPage--;
		return false;
	}
}
