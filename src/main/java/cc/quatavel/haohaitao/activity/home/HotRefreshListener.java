/*
 * Maps the list's two pull gestures to paging in HotGoodsFragment: pulling down restarts at page
 * 1, and pulling up asks for the next page.
 */
package cc.quatavel.haohaitao.activity.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class HotRefreshListener implements OnRefreshListener2{

	HotRefreshListener(HotGoodsFragment hotFragment){
		this.fragment=hotFragment;
	}

	final HotGoodsFragment fragment;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.page = 1;
		fragment.loadRecommended();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The page changes before the request so that loadRecommended sends the new number.
		fragment.page++;
		fragment.loadRecommended();
	}
}
