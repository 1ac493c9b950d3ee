/*
 * Maps pull gestures to paging for the unused list. Pull-down resets pageIndex to 1, which makes
 * the callback replace the list, and pull-up advances it by one so the next page is appended.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase.OnRefreshListener;

class UnusedCouponsRefreshListener implements OnRefreshListener {
	final UnusedCouponsFragment fragment;

	UnusedCouponsRefreshListener(UnusedCouponsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 下拉刷新
		fragment.pageIndex = 1;
		fragment.loadCoupons();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 上拉更多
		fragment.pageIndex++;
		fragment.loadCoupons();
	}
}
