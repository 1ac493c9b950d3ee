/*
 * Pages the initiated-groups list of SpellListActivity through its initiatePage counter. Pull-down
 * resets the counter to 1 and pull-up adds one, then loadInitiatedGroups runs.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 拼单分页的refresh监听事件
 * 
 *
 */
class SpellPageRefreshListener implements OnRefreshListener2 {
	final SpellListActivity activity;
	SpellPageRefreshListener(SpellListActivity s){
		activity = s;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.initiatePage = 1;
		activity.loadInitiatedGroups();		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// SpellListCallback's failure handler takes initiatePage back down by one above page 1, so
		// 2 returns to 1 and the next pull-up asks for 2 again.
		activity.initiatePage++;
		activity.loadInitiatedGroups();	
	}
}
