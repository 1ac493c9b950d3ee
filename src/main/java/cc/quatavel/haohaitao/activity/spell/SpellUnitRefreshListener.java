/*
 * Pages the initiate recommendation list of SpellListActivity. Pull-down sets
 * initiateRecommendPage to 1 and pull-up increments it, and each then calls
 * loadInitiateRecommendations.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 发起的为你推荐刷新
 * 
 *
 */
class SpellUnitRefreshListener implements OnRefreshListener2 {
	final SpellListActivity activity;
	SpellUnitRefreshListener(SpellListActivity s){
		activity = s;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.initiateRecommendPage = 1;
		activity.loadInitiateRecommendations();		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// SpellListCallback also calls loadInitiateRecommendations when the first initiated page
		// comes back empty, and it does not change this counter.
		activity.initiateRecommendPage++;
		activity.loadInitiateRecommendations();	
	}
}
