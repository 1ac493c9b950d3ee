/*
 * Turns pulls on the recommendation list into loads: pull-down resets recommendPage to 1, pull-up
 * advances it, and each then calls loadRecommendations, whose failure handler steps the counter
 * back.
 */
package cc.quatavel.haohaitao.activity.spell;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class OrderRecommendRefreshListener implements OnRefreshListener2{
	
	final InitiatedSpellFragment fragment;

	OrderRecommendRefreshListener(InitiatedSpellFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.recommendPage = 1;
		fragment.loadRecommendations();
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.recommendPage++;
		fragment.loadRecommendations();
	}
}
