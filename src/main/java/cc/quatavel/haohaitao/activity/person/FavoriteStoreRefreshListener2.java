/*
 * Drives paging for the store tab. Pull-down sets storePage to 1 and pull-up increments it, and
 * each then calls loadStoreFavorites. FavoriteStoreCallback replaces the stores for page 1,
 * appends for later pages, and decrements storePage when a pull-up fails.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

 class FavoriteStoreRefreshListener2 implements OnRefreshListener{
	
	final CollectionActivity activity;
	
	FavoriteStoreRefreshListener2(CollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.storePage = 1;
		activity.loadStoreFavorites();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.storePage++;
		activity.loadStoreFavorites();
	}
}
