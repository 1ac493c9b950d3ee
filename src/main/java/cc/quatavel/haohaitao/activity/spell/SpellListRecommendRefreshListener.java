/*
 * Maps pulls on the recommendation list to loads: pull-down resets recommendPage to 1, pull-up
 * advances it by one, and both then call loadRecommendList to request that page.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SpellListRecommendRefreshListener implements OnRefreshListener2{

	SpellListRecommendRefreshListener(SpellListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final SpellListFragment fragment;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.recommendPage = 1;
		fragment.loadRecommendList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.recommendPage++;
		fragment.loadRecommendList();
	}
}
