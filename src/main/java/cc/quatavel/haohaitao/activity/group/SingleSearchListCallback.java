/*
 * Receives the single-goods search results for GroupSingleSearchListActivity. Either outcome first
 * ends both pull-refresh states, and a failure steps any page above 1 back by one. A success
 * decides whether more pages can load, replaces the list on page 1 or appends otherwise, and
 * scrolls to where the new items begin.
 */
package cc.quatavel.haohaitao.activity.group;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class SingleSearchListCallback implements NetCallback {

	final GroupSingleSearchListActivity activity;

	SingleSearchListCallback(GroupSingleSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean failure(String url, Object obj, AjaxStatus status) {
		return onGoodListFailed(url, (GoodList) obj, status);
	}

	@Override
	public boolean success(String url, Object obj, AjaxStatus status) {
		return onGoodListLoaded(url, (GoodList) obj, status);
	}

	public boolean onGoodListFailed(String url, GoodList result,
			AjaxStatus status) {
		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;

		return false;
	}

	public boolean onGoodListLoaded(String url, GoodList result,
			AjaxStatus status) {

		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		// Set whether to enable loading more
		if (result.getTotalCount() <= result.getPage() * result.getPageSize()) {
			activity.pullList.setPullLoadEnabled(false);
		} else {
			activity.pullList.setPullLoadEnabled(true);
		}

		int position = activity.goods.size();
		if (result.getPage() == 1) {
			activity.goods.clear();
			position = 0;
		}

		for (int i = 0; i < result.getGoodsArray().length; i++) {
			activity.goods.add(result.getGoodsArray()[i]);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.setSelection(position);
		return false;
	}

}
