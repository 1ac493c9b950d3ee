/*
 * Turns pull gestures on the initiated-group list into page loads: pull-down resets initiatePage
 * to 1, pull-up advances it, and both then call loadInitiatedGroups, whose callback replaces or
 * appends depending on the returned page.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 上拉,下拉方法
 */
class OrderJoinRefreshListener implements OnRefreshListener2{
	
	
	final InitiatedSpellFragment fragment;

	OrderJoinRefreshListener(InitiatedSpellFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.initiatePage = 1;
		fragment.loadInitiatedGroups();
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.initiatePage++;
		fragment.loadInitiatedGroups();
	}
}
