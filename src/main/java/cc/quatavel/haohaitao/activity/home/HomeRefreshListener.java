package cc.quatavel.haohaitao.activity.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final HomeFragment fragment;
	
	HomeRefreshListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.intPage = 1;
		fragment.getindexFrameAdv();
		fragment.getGuess();
		fragment.getRollingAdv();
		fragment.getCountry();
		fragment.getTopicGroupGroup();
		fragment.getSingleGroupList();
		fragment.getSecondRecommend();
		fragment.getCart();
		fragment.octopusGame();
		fragment.getindexAlertAdv();
		fragment.getStoreList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.intPage++;
		fragment.getGuess();
	}

}
