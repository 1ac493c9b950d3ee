/*
 * Applies a goods search reply to SearchGoodListActivity. It dismisses the progress dialog, ends
 * the refresh animations and records the total. On page 1 it logs a Dplus search event and gives
 * the adapter a search summary. It then updates pull-up paging, refills or extends goodList, and
 * switches between the no-result and result views. A failure steps goodPage back and dismisses the
 * dialog.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import cc.quatavel.haohaitao.define.DPlusSearch;
import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class SearchGoodsCallback implements NetCallback{
	final SearchGoodListActivity activity;

	SearchGoodsCallback(SearchGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean handleResult(String url, GoodList result, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.pullGridView.onPullDownRefreshComplete();
		activity.pullGridView.onPullUpRefreshComplete();

		// The goods total goes into storeLoadIndex. SearchStoreCallback writes the store total
		// into goodsLoadIndex, which StoreClickListener reads as its result count.
		activity.storeLoadIndex = result.getTotalCount();

		if (result.getPage() == 1) 
		{
			  HashMap<String, Object> u = activity.getUDpusBasicParam();
		       u.put("页面名称", "开放搜索结果页");
		       u.put("搜索范围", "商品");
		       u.put("搜索词", activity.keywordText.getText().toString());
		       u.put("结果条数", result.getTotalCount());
		       Dplus.track("搜索", u);
		       
		       DPlusSearch s=new DPlusSearch();
				s.setKeyword(activity.keywordText.getText().toString());
				s.setPageName("开放搜索结果页");
				s.setTotalCount(result.getTotalCount()+"");
				s.setType("商品");
				activity.goodAdapter.setSearch(s);
		}

		if (result.getTotalCount() <= result.getPage() * result.getPageSize()) 
		{
			activity.pullGridView.setPullLoadEnabled(false);
		} else {
			activity.pullGridView.setPullLoadEnabled(true);
		}

		// Later pages keep the grid at its currently selected item rather than moving to the new
		// items; page 1 goes back to the top.
		int position = activity.gridView.getSelectedItemPosition();

		if (result.getPage() == 1) 
		{
			activity.goodList.clear();
			position = 0;
		}
		for (int i = 0; i < result.getGoodsArray().length; i++) {
			activity.goodList.add(result.getGoodsArray()[i]);
		}

		activity.goodAdapter.notifyDataSetChanged();
		activity.gridView.setSelection(position);
		// After a fresh first page, the view's own scroll offset is also reset to the origin.
		if(position==0){
			activity.gridView.scrollTo(0, 0);
		}
		// This is decided on the whole list, so an empty later page still leaves the results
		// shown.
		if (activity.goodList.size() == 0) 
		{
			activity.noResultScroll.setVisibility(View.VISIBLE);
			activity.resultLayout.setVisibility(View.GONE);
		} else 
		{
			activity.noResultScroll.setVisibility(View.GONE);
			activity.resultLayout.setVisibility(View.VISIBLE);
		}

		return false;
	}


	public boolean handleFailure(String url, GoodList result, AjaxStatus status) {
		activity.pullGridView.onPullDownRefreshComplete();
		activity.pullGridView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.goodPage > 1)
			activity.goodPage--;

		activity.progressDialogDissmiss();
		return false;
	}

	@Override
	public boolean failure(String url, Object arg1, AjaxStatus arg2) {
		return handleFailure(url,(GoodList) arg1, arg2);
	}

	@Override
	public boolean success(String url, Object arg1, AjaxStatus arg2) {
		return handleResult(url,(GoodList) arg1, arg2);
	}
}
