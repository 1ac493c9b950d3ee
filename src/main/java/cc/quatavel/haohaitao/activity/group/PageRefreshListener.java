/*
 * Drives paging for the category goods fragment. Pull-down sets the page to 1 and reloads; pull-up
 * increases the page by one before loading. GoodListCallback clears the list on page 1 and takes
 * the page back when a load fails.
 */
package cc.quatavel.haohaitao.activity.group;

import android.widget.ListView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class PageRefreshListener implements OnRefreshListener<ListView> {
	final CategoryGoodsFragment owner;

	PageRefreshListener(CategoryGoodsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.page = 1;
		owner.loadGoodsList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.page++;
		owner.loadGoodsList();
	}

}
