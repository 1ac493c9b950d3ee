/*
 * Pages the joined-groups list of SpellListActivity. Pull-down sets joinPage to 1, pull-up raises
 * it by one, and each then calls loadJoinedGroups.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 拼团列表刷新listener
 * 
 *
 */
class SpellListRefreshListener implements OnRefreshListener2 {
	final SpellListActivity activity;
	SpellListRefreshListener(SpellListActivity s){activity = s;}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.joinPage = 1;
		activity.loadJoinedGroups();	
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// SpellTabListCallback lowers joinPage by one when a load fails above page 1, so the next
		// pull-up asks for the same page again.
		activity.joinPage++;
		activity.loadJoinedGroups();			
	}
	
}
