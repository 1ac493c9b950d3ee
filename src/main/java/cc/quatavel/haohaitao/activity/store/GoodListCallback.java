/*
 * Applies a page of goods to the hotGoods grid. It stops both refresh indicators and enables
 * pull-up only while items remain. Page 1 replaces the list and any other page appends to it, then
 * the grid scrolls to the first new item. Failure only stops the indicators and steps hotPage
 * back.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class GoodListCallback implements NetCallback {

	final StoreGoodListActivity activity;

	GoodListCallback(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean onGoodsPageLoaded(String url, GoodList object,
			AjaxStatus status) {
		activity.hotGridView.onPullDownRefreshComplete();
		activity.hotGridView.onPullUpRefreshComplete();
		// With total 30 and page size 10, page 2 gives 30 <= 20, false, so pull-up stays on; page
		// 3 gives 30 <= 30, so it turns off.
		if (object.getTotalCount() <= object.getPage() * object.getPageSize())
			activity.hotGridView.setPullLoadEnabled(false);
		else
			activity.hotGridView.setPullLoadEnabled(true);
		// The old size is where the appended items begin; page 1 scrolls to 0 because the list was
		// cleared.
		int pre = activity.hotGoods.size();
		if (object.getPage() == 1) {
			pre = 0;
			activity.hotGoods.clear();
		}
		for (int i = 0; i < object.getGoodsArray().length; i++)
			activity.hotGoods.add(object.getGoodsArray()[i]);
		// A fresh adapter on page 1 rebuilds the grid, while appends only notify the existing
		// adapter.
		if (object.getPage() == 1)
			activity.hotGrid.setAdapter(activity.hotAdapter);
		else
			activity.hotAdapter.notifyDataSetChanged();
		activity.hotGrid.setSelection(pre);
		return false;
	}

	public boolean onGoodsPageLoadFailed(String url, GoodList object,
			AjaxStatus status) {
		activity.hotGridView.onPullDownRefreshComplete();
		activity.hotGridView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.hotPage > 1)
			activity.hotPage--;
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onGoodsPageLoadFailed(url, (GoodList) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onGoodsPageLoaded(url, (GoodList) object, status);
	}

}
