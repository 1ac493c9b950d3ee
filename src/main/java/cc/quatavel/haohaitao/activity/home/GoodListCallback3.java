/*
 * Applies one page of the new-goods list, fetched by NewGoodsFragment.loadGoods, to the fragment's
 * shared goodsList and pull-to-refresh view. The page number the fragment sent comes back in the
 * reply and decides whether the list is replaced or extended and whether pull-up stays enabled.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

class GoodListCallback3 implements NetCallback {

	final NewGoodsFragment owner;

	GoodListCallback3(NewGoodsFragment owner) {
		this.owner = owner;
	}

	public boolean onGoodsLoaded(String url, GoodList object, AjaxStatus status) {
		owner.refreshList.onRefreshComplete();

		// Pull-up is turned off once every item has been served. With total 25 and page size 10,
		// page 2 gives 25 <= 20, false, so both directions stay on; page 3 gives 25 <= 30, so only
		// pull-down is left.
		if (object.getTotalCount() <= (object.getPage() * object.getPageSize())) {
			owner.refreshList.setMode(Mode.PULL_FROM_START);
		} else {
			owner.refreshList.setMode(Mode.BOTH);
		}

		// Page 1 comes from a reload or pull-down, so old rows are dropped; any later page is
		// appended below them.
		if (object.getPage() == 1) {

			owner.goodsList.clear();
		}
		for (int i = 0; i < object.getGoodsArray().length; i++) {

			owner.goodsList.add(object.getGoodsArray()[i]);

		}

		// The selected position is read before the data change and set again after it, so the list
		// does not jump when the adapter is notified.
		int toPosition = owner.listView.getSelectedItemPosition();
		owner.adapter.notifyDataSetChanged();
		owner.listView.setSelection(toPosition);		
		return false;
	}

	/**
	 * On failure the refresh spinner stops, and the list is left as it was.
	 */
	public boolean onGoodsFailed(String url, GoodList object, AjaxStatus status) {
		owner.refreshList.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (owner.page > 1)
			owner.page--;
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {

		return onGoodsFailed(url, (GoodList) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onGoodsLoaded(url, (GoodList) object, status);

	}

}
