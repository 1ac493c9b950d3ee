package cc.quatavel.haohaitao.activity.good;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

/**
 * Pull-down resets the fragment to page 1. Pull-up increments pageNo before loading, and a failed
 * load takes it back.
 */
class GoodListRefreshListener implements PullToRefreshBase.OnRefreshListener
{
	final GoodListFragment goodListFragment;
	GoodListRefreshListener(GoodListFragment goodListFragment)
	{
		this.goodListFragment = goodListFragment;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) 
	{
		goodListFragment.pageNo = 1;
		goodListFragment.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) 
	{	
		goodListFragment.pageNo++;
		goodListFragment.loadGoods();
	}
}
