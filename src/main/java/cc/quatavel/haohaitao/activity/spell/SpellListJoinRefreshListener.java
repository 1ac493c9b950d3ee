/*
 * Maps pulls on the joined list to loads: pull-down sets page back to 1, pull-up advances it by
 * one, and each then calls loadJoinList with the new value.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SpellListJoinRefreshListener implements OnRefreshListener2{

	SpellListJoinRefreshListener(SpellListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final SpellListFragment fragment;
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.page = 1;
		fragment.loadJoinList();
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.page++;
		fragment.loadJoinList();
	}
}
