package cc.quatavel.haohaitao.activity.group;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class GoodListCallback implements NetCallback {
	final CategoryGoodsFragment owner;

	GoodListCallback(CategoryGoodsFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean failure(String url, Object obj, AjaxStatus status) {
		// Failure ends the refresh and gives a pull-up's page back; the cast result is not read.
		return onGoodListFailed(url, (GoodList) obj, status);
	}

	@Override
	public boolean success(String url, Object obj, AjaxStatus status) {
		return onGoodListLoaded(url, (GoodList) obj, status);
	}

	public boolean onGoodListFailed(String url, GoodList result,
			AjaxStatus status) {
		// Both completions are called because either gesture may have started this load.
		owner.pullList.onPullDownRefreshComplete();
		owner.pullList.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (owner.page > 1)
			owner.page--;

		return false;
	}

	public boolean onGoodListLoaded(String url, GoodList result,
			AjaxStatus status) {
		owner.pullList.onPullDownRefreshComplete();
		owner.pullList.onPullUpRefreshComplete();
		// Set whether to enable loading more
		if (result.getTotalCount() <= result.getPage() * result.getPageSize()) {
			owner.pullList.setPullLoadEnabled(false);
		} else {
			owner.pullList.setPullLoadEnabled(true);
		}

		// An appended page scrolls to its first new row; page 1 replaces the list and scrolls to
		// the top.
		int position = owner.goods.size();
		if (result.getPage() == 1) {
			owner.goods.clear();
			position = 0;
		}

		for (int i = 0; i < result.getGoodsArray().length; i++) {
			owner.goods.add(result.getGoodsArray()[i]);
		}
		owner.adapter.notifyDataSetChanged();
		owner.listView.setSelection(position);
		return false;
	}

}
