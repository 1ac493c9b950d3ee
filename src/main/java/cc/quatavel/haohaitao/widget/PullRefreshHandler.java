/*
 * Handles pull gestures on the cart list. Pulling down sets the cart view's status to 1 and calls
 * getList, while pulling up adds 1 to status (2 becomes 3) before getList. Both are refused while
 * editing, with a toast, and pulling down is also refused when the user id is empty. Every refused
 * pull ends both indicators so the spinner stops.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.BaseView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class PullRefreshHandler implements PullToRefreshBase.OnRefreshListener {
	final CartView fragment;
	private final BaseView activity;

	PullRefreshHandler(CartView fragment, BaseView activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if (this.activity.getAppliction().getUserInfo().getId().equals("")) {
			this.fragment.refreshView.onPullDownRefreshComplete();
			this.fragment.refreshView.onPullUpRefreshComplete();
		} else if (this.fragment.isEditing()) {
			this.fragment.refreshView.onPullDownRefreshComplete();
			this.fragment.refreshView.onPullUpRefreshComplete();
			this.activity.showShortToast("编辑状态，下拉无法刷新！");
		} else {
			this.fragment.status = 1;
			this.fragment.getList();
		}
	}

	/**
	 * Unlike pulling down, pulling up does not check for a logged-in user.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (this.fragment.isEditing()) {
			this.fragment.refreshView.onPullDownRefreshComplete();
			this.fragment.refreshView.onPullUpRefreshComplete();
			this.activity.showShortToast("编辑状态，上拉无法加载更多！");
		} else {
			this.fragment.status += 1;
			this.fragment.getList();
		}
	}
}
