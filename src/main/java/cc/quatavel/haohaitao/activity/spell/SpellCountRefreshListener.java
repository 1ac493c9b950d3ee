/*
 * Pages the join recommendation list of SpellListActivity. Pull-down sets joinRecommendPage back
 * to 1, pull-up raises it by one, and both then call loadJoinRecommendations.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 参团为你推荐reshresh监听事件
 * 
 *
 */
class SpellCountRefreshListener implements OnRefreshListener2 {
	final SpellListActivity activity;

	SpellCountRefreshListener(SpellListActivity s) {
		activity = s;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.joinRecommendPage = 1;
		activity.loadJoinRecommendations();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The page number on the activity is changed before the load call, so a pull-up on page 2
		// sets it to 3 first.
		activity.joinRecommendPage++;
		activity.loadJoinRecommendations();
	}
}
