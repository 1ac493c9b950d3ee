/*
 * Loads pages of a store's goods into StoreIndexActivity's list view. On success it keeps the
 * GoodList, ends the progress dialog and pull animations, and sets whether pull-up may load more.
 * It then replaces (page 1) or extends the shared goodItems list and repositions the list. On
 * failure it ends the animations and steps activity.page back.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class StoreGoodsCallback implements NetCallback {

	final StoreIndexActivity activity;

	StoreGoodsCallback(StoreIndexActivity activity) {

		this.activity = activity;
	}

	public boolean onGoodsLoaded(String url, GoodList list, AjaxStatus status) {

		activity.goodList = list;

		activity.progressDialogDissmiss();
		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();

		// Same paging rule as the search grid: total 30, page 2, size 15 gives 30 <= 30, so no
		// further page is offered.
		if (list.getTotalCount() <= list.getPage() * list.getPageSize()) {
			activity.pullList.setPullLoadEnabled(false);
		} else {
			activity.pullList.setPullLoadEnabled(true);
		}

		int lastId = activity.goodItems.size();

		if (list.getPage() == 1) {

			activity.goodItems.clear();
			lastId = 0;

		}

		for (int i = 0; i < list.getGoodsArray().length; i++) {
			activity.goodItems.add(list.getGoodsArray()[i]);
		}

		activity.listAdapter.notifyDataSetChanged();

		// Rows show two goods each
		if (list.getPage() != 1) {

			// With 20 old items, (20 - 1) / 2 = 9, the row holding items 18 and 19, so the last
			// old row stays in view.
			activity.listView.setSelection((lastId - 1) / 2);
		}

		// lastId is 0 on page 1 or when the list was empty, so the list also returns to the top.
		if (lastId == 0)
			activity.listView.scrollTo(0, 0);

		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {

		return onGoodsLoaded(url, (GoodList) object, status);
	}

	public boolean onGoodsFailed(String url, GoodList list, AjaxStatus status) {

		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;

		return false;
	}

	@Override
	public boolean failure(String url, Object object,
			AjaxStatus status) {

		return onGoodsFailed(url, (GoodList) object, status);
	}
}
