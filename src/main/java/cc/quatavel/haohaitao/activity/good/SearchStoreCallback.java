/*
 * Store counterpart of the goods search callback for SearchGoodListActivity. It ends the refresh
 * animations, dismisses the dialog and records the total in goodsLoadIndex, then logs a Dplus
 * store search event on page 1. It updates pull-up paging, refills or extends storeList, and shows
 * the result or no-result layout. A failure steps storePage back.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import cc.quatavel.haohaitao.define.StoreList;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class SearchStoreCallback implements NetCallback{
	final SearchGoodListActivity activity;

	SearchStoreCallback(SearchGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean handleResult(String url, StoreList result, AjaxStatus status) {
		activity.pullListView.onPullDownRefreshComplete();
		activity.pullListView.onPullUpRefreshComplete();

		activity.progressDialogDissmiss();
		// StoreClickListener reads this value as the result count for its click event.
		activity.goodsLoadIndex = result.getTotalCount();

		if (result.getPage() == 1) 
		{
			HashMap<String, Object> u = activity.getUDpusBasicParam();
		       u.put("页面名称", "开放搜索结果页");
		       u.put("搜索范围", "店铺");
		       u.put("搜索词", activity.keywordText.getText().toString());
		       u.put("结果条数", result.getTotalCount());
		       Dplus.track("搜索", u);
		}

		// For example, total 7, page 1, size 10 gives 7 <= 10, so no further page is offered.
		if (result.getTotalCount() <= result.getPage() * result.getPageSize()) 
		{
			activity.pullListView.setPullLoadEnabled(false);
		} else {
			activity.pullListView.setPullLoadEnabled(true);
		}

		// Later pages keep the list at its selected item; page 1 resets the position to the top.
		int position = activity.listView.getSelectedItemPosition();

		if (result.getPage() == 1) {
			activity.storeList.clear();
			position = 0;
		}
		for (int i = 0; i < result.getStoreArray().length; i++) {
			activity.storeList.add(result.getStoreArray()[i]);
		}

		activity.storeAdapter.notifyDataSetChanged();
		activity.listView.setSelection(position);
		// This is checked on the whole list, not the page, so an empty later page leaves the
		// results visible.
		if(activity.storeList.size()==0){
			activity.noResultScroll.setVisibility(View.VISIBLE);
			activity.resultLayout.setVisibility(View.GONE);
		}else{
			activity.noResultScroll.setVisibility(View.GONE);
			activity.resultLayout.setVisibility(View.VISIBLE);
		}
		if(position==0){
			activity.listView.scrollTo(0, 0);
		}

		return false;
	}

	public boolean handleFailure(String url, StoreList result, AjaxStatus status) {
		
		activity.pullListView.onPullDownRefreshComplete();
		activity.pullListView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.storePage > 1)
			activity.storePage--;

		activity.progressDialogDissmiss();
		return false;
	}

	@Override
	public boolean failure(String url, Object arg1, AjaxStatus arg2) {
		return handleFailure(url,(StoreList) arg1, arg2);
	}

	@Override
	public boolean success(String url, Object arg1, AjaxStatus arg2) {
		return handleResult(url,(StoreList) arg1, arg2);
	}
}
