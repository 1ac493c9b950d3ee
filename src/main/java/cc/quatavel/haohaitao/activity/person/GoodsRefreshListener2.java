/*
 * Drives paging for the activity-favorites list. Pull-down sets activityPage to 1 and pull-up
 * increments it before calling loadActivityFavorites. GoodsCallback replaces the rows for page 1,
 * appends for later pages, and decrements activityPage when a pull-up fails.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class GoodsRefreshListener2 implements OnRefreshListener{
	
	final CollectionActivity activity;
	
	GoodsRefreshListener2(CollectionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.activityPage = 1;
		activity.loadActivityFavorites();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.activityPage++;
		activity.loadActivityFavorites();
	}
}
