/*
 * Applies pages of in-store search results to StoreInsideSearchGoodListActivity. A successful
 * reply ends both pull animations and sets whether pull-up may load more. It then appends the
 * goods to the activity's shared goodItems list, clearing the list first on page 1, and scrolls to
 * the first new item. On page 1 it also tracks an analytics search event and hands the search
 * details to the grid adapter. A failure ends the animations and steps activity.page back;
 * StoreSearchRefreshListener moves that counter forward before each load.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.DPlusSearch;
import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class SearchGoodsCallback implements NetCallback {

	final StoreInsideSearchGoodListActivity activity;

	SearchGoodsCallback(StoreInsideSearchGoodListActivity activity) {

		this.activity = activity;
	}

	public boolean onSearchResultLoaded(String url, GoodList list,
			AjaxStatus status) {

		// Both completions are called because this reply may answer either a pull-down or a
		// pull-up.
		activity.pullGrid.onPullDownRefreshComplete();
		activity.pullGrid.onPullUpRefreshComplete();

		// Tracking and the adapter's search details happen once per search, on its first page, not
		// on every appended page.
		if (list.getPage() == 1) {
			HashMap map = activity.getUDpusBasicParam();

			map.put("页面名称", "店铺搜索结果页");
			map.put("搜索范围", "商品");
			map.put("搜索词", activity.getIntent().getStringExtra(
					"cc.quatavel.haohaitaosearch.keyword"));
			map.put("结果条数", list.getTotalCount());

			Dplus.track("搜索", map);

			DPlusSearch dPlusSearch = new DPlusSearch();

			dPlusSearch.setKeyword(activity.getIntent().getStringExtra(
					"cc.quatavel.haohaitaosearch.keyword"));
			dPlusSearch.setPageName("店铺搜索结果页");
			dPlusSearch.setTotalCount(list.getTotalCount() + "");
			dPlusSearch.setType("商品");

			activity.gridAdapter.setSearch(dPlusSearch);
		}

		// Pull-up stays on only while items remain: total 45, page 3, size 20 gives 45 <= 60, so
		// it turns off.
		if (list.getTotalCount() <= list.getPage() * list.getPageSize()) {
			activity.pullGrid.setPullLoadEnabled(false);
		} else {
			activity.pullGrid.setPullLoadEnabled(true);
		}

		// The old size is the index of the first appended item; page 1 replaces the list, so the
		// jump target becomes 0.
		int lastId = activity.goodItems.size();

		if (list.getPage() == 1) {

			activity.goodItems.clear();
			lastId = 0;

		}

		for (int i = 0; i < list.getGoodsArray().length; i++) {
			activity.goodItems.add(list.getGoodsArray()[i]);

		}

		// The adapter is notified before setSelection so the target position already exists in the
		// grid.
		activity.gridAdapter.notifyDataSetChanged();

		activity.grid.setSelection(lastId);

		return false;
	}

	public boolean onSearchFailed(String url, GoodList list, AjaxStatus status) {

		activity.pullGrid.onPullDownRefreshComplete();
		activity.pullGrid.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;

		return false;
	}

	@Override
	public boolean failure(String url, Object object,
			AjaxStatus status) {

		return onSearchFailed(url, (GoodList) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {

		return onSearchResultLoaded(url, (GoodList) object, status);
	}
}
