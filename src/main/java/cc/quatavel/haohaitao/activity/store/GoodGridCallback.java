/*
 * Applies a page of goods to the allGoods grid. It stops both refresh indicators and enables
 * pull-up only while items remain. Page 1 replaces the list and any other page appends to it, then
 * the grid scrolls to the first new item. Failure only stops the indicators and steps allPage
 * back.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class GoodGridCallback implements NetCallback {

	final StoreGoodListActivity activity;

	GoodGridCallback(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean onGoodsLoaded(String url, GoodList object, AjaxStatus status) {
		activity.allGridView.onPullDownRefreshComplete();
		activity.allGridView.onPullUpRefreshComplete();
		// Pull-up is enabled only while items remain. With total 45 and page size 20, page 2 gives
		// 45 <= 40, false, so it stays on; page 3 gives 45 <= 60, so it turns off.
		if (object.getTotalCount() <= object.getPage() * object.getPageSize())
			activity.allGridView.setPullLoadEnabled(false);
		else
			activity.allGridView.setPullLoadEnabled(true);
		// pre is the old size, which is the index of the first appended item. Page 1 resets it to
		// 0 because the list is cleared.
		int pre = activity.allGoods.size();
		if (object.getPage() == 1) {
			pre = 0;
			activity.allGoods.clear();
		}
		for (int i = 0; i < object.getGoodsArray().length; i++)
			activity.allGoods.add(object.getGoodsArray()[i]);
		// Page 1 sets the adapter again so the grid rebuilds from the start; later pages only
		// notify, so existing cells stay in place.
		if (object.getPage() == 1)
			activity.allGrid.setAdapter(activity.allAdapter);
		else
			activity.allAdapter.notifyDataSetChanged();
		activity.allGrid.setSelection(pre);
		return false;
	}

	public boolean onGoodsLoadFailed(String url, GoodList object,
			AjaxStatus status) {
		activity.allGridView.onPullDownRefreshComplete();
		activity.allGridView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.allPage > 1)
			activity.allPage--;
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onGoodsLoadFailed(url, (GoodList) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onGoodsLoaded(url, (GoodList) object, status);
	}

}
