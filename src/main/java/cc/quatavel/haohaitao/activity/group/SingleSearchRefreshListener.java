package cc.quatavel.haohaitao.activity.group;

import android.widget.ListView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class SingleSearchRefreshListener implements OnRefreshListener<ListView> {

	final GroupSingleSearchListActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting to 1 makes SingleSearchListCallback clear the old results. Pull-up increments
		// the page before loading, and a failed load takes it back.
		activity.page = 1;
		activity.loadSearchGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page++;
		activity.loadSearchGoods();
	}

	SingleSearchRefreshListener(GroupSingleSearchListActivity activity) {
		this.activity = activity;
	}

}
