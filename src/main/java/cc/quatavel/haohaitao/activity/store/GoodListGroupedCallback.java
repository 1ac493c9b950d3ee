/*
 * Loads a page of goods into categoryGoods and regroups the whole accumulated list into day
 * sections in newGoods for the expandable list. Both refresh indicators stop, and pull-up stays
 * enabled only while items remain. After regrouping, every group is expanded, the adapter is
 * notified, and the selection is restored. Failure stops the indicators and steps newPage back.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.DaysArray;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class GoodListGroupedCallback implements NetCallback {

	final StoreGoodListActivity activity;

	GoodListGroupedCallback(StoreGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean onGoodsGrouped(String url, GoodList object, AjaxStatus status) {
		activity.newListView.onPullDownRefreshComplete();
		activity.newListView.onPullUpRefreshComplete();
		// With total 25 and page size 10, page 3 gives 25 <= 30, so pull-up turns off.
		if (object.getTotalCount() <= object.getPage() * object.getPageSize())
			activity.newListView.setPullLoadEnabled(false);
		else
			activity.newListView.setPullLoadEnabled(true);
		// The list's current selection is restored after regrouping; page 1 goes back to the top.
		int pre = activity.categoryListView.getSelectedItemPosition();
		if (object.getPage() == 1) {
			pre = 0;
			activity.categoryGoods.clear();
		}
		for (int i = 0; i < object.getGoodsArray().length; i++) {
			activity.categoryGoods.add(object.getGoodsArray()[i]);
		}
		// Group consecutive goods sharing the same time into one day section
		String date = "";
		// newGoods is rebuilt from all of categoryGoods on every page, not only the new items, so
		// a day that spans two pages ends up as one group.
		activity.newGoods.clear();
		DaysArray daysArr = new DaysArray();
		for (int i = 0; i < activity.categoryGoods.size(); i++) {
			// A new group starts whenever the time differs from the previous item. Times A, A, B,
			// A give three groups, A(2), B(1), A(1), because only adjacent equal times merge.
			if (date.equals("") || !((GoodsArray) activity.categoryGoods.get(i)).getTime().equals(date)) {
				daysArr = new DaysArray();
				date = ((GoodsArray) activity.categoryGoods.get(i)).getTime();
				daysArr.setTime(date);
				activity.newGoods.add(daysArr);
			}
			daysArr.getGoodsList().add((GoodsArray) activity.categoryGoods.get(i));
		}
		// Each group is expanded so every day's grid shows without a tap.
		for (int i = 0; i < activity.newGoods.size(); i++) {
			activity.categoryListView.expandGroup(i);
		}
		activity.categoryAdapter.notifyDataSetChanged();
		activity.categoryListView.setSelection(pre);
		return false;
	}

	public boolean onGoodsGroupLoadFailed(String url, GoodList object,
			AjaxStatus status) {
		activity.newListView.onPullDownRefreshComplete();
		activity.newListView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.newPage > 1)
			activity.newPage--;
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onGoodsGroupLoadFailed(url, (GoodList) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onGoodsGrouped(url, (GoodList) object, status);
	}

}
