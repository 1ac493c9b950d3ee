/*
 * Pull-to-refresh handler for the home list. Pulling down resets the shared intPage counter to 1
 * and reloads every home section through the fragment's loaders. Pulling up only advances intPage
 * and fetches more of the guess list.
 */
package cc.quatavel.haohaitao.activity.home;

import com.obsatia.mylibrary.widget.listview.MyListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<MyListView> {

	final HomeFragment fragment;
	
	HomeRefreshListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<MyListView> refreshView) {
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
	public void onPullUpToRefresh(PullToRefreshBase<MyListView> refreshView) {
		fragment.intPage++;
		fragment.getGuess();
	}

}
