/*
 * Drives paging for the goods tab. Pull-down sets goodsPage to 1 and pull-up increments it, and
 * both then call loadGoodsFavorites. FavoriteGoodsCallback replaces the list for page 1, appends
 * for later pages, and steps the page back when a pull-up fails.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class FavoriteGoodsRefreshListener implements OnRefreshListener{
	
	final CollectionActivity activity;
	
	FavoriteGoodsRefreshListener(CollectionActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.goodsPage = 1;
		activity.loadGoodsFavorites();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.goodsPage++;
		activity.loadGoodsFavorites();
	}
}
