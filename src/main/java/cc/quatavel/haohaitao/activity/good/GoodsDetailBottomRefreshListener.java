/*
 * Handles pull gestures for the goods detail page. Pulling down does nothing. Pulling up moves the
 * scroll container down, resets the intro layout and ends the refresh on upPullView.
 */
package cc.quatavel.haohaitao.activity.good;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class GoodsDetailBottomRefreshListener implements OnRefreshListener2 {

	final GoodsDetailActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.scrollContainer.dowm();
		activity.resetIntroLayout();
		// Ending the refresh clears the pull indicator once the container has moved.
		activity.upPullView.onRefreshComplete();
	}

	GoodsDetailBottomRefreshListener(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
