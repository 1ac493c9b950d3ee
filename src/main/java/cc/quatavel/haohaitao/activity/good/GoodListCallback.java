/*
 * Applies a goods page reply to GoodListFragment. It ends both refresh animations and decides
 * whether pull-up paging stays on. Then it replaces the list for page 1, or appends a later page
 * and jumps the grid to the first new item. On failure it ends the animations and steps pageNo
 * back.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class GoodListCallback implements NetCallback
{	
	final GoodListFragment goodListFragment;
	GoodListCallback(GoodListFragment goodListFragment)
	{
		this.goodListFragment = goodListFragment;
	}
	@Override
	public boolean failure(String url, Object arg1, AjaxStatus arg2)
	{
		return handleFailure(url, (GoodList)arg1, arg2);
	}

	@Override
	public boolean success(String url, Object result, AjaxStatus status)
	{
		return handleResult(url, (GoodList)result, status);
	}
	public boolean handleResult(String url, GoodList result, AjaxStatus status) 
	{
		goodListFragment.refreshView.onPullDownRefreshComplete();
		goodListFragment.refreshView.onPullUpRefreshComplete();

		// Paging stops once the pages fetched cover the total; e.g. total 25, page 3, size 10
		// gives 25 <= 30, so pull-up is turned off.
		if (result.getTotalCount() <= result.getPage() * result.getPageSize()) 
		{
			goodListFragment.refreshView.setPullLoadEnabled(false);
		} else 
		{
			goodListFragment.refreshView.setPullLoadEnabled(true);
		}

		// The old size is where an appended page starts; e.g. 10 goods held plus page 2 selects
		// item 10.
		int position = goodListFragment.goodList.size();
		if (result.getPage() == 1) 
		{
			goodListFragment.goodList.clear();
			position = 0;
		}
		for (int i = 0; i < result.getGoodsArray().length; i++) 
		{
			goodListFragment.goodList.add(result.getGoodsArray()[i]);
		}

		goodListFragment.goodAdapter.notifyDataSetChanged();
		goodListFragment.gridView.setSelection(position);

		return false;
	}

	public boolean handleFailure(String url, GoodList result, AjaxStatus status) 
	{
		goodListFragment.refreshView.onPullDownRefreshComplete();
		goodListFragment.refreshView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (goodListFragment.pageNo > 1)
			goodListFragment.pageNo--;

		return false;
	}
	

}
