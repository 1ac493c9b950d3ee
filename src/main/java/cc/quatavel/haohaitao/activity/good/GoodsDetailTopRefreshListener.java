/*
 * Handles pull gestures for the goods detail page. Pulling down moves the scroll container up and
 * ends the refresh on downPullView. Pulling up advances commentPage by one and loads that page of
 * comments.
 */
package cc.quatavel.haohaitao.activity.good;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class GoodsDetailTopRefreshListener implements OnRefreshListener2 {

	final GoodsDetailActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.scrollContainer.up();
		activity.downPullView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The refresh stays open here; CommentListCallback calls downPullView.onRefreshComplete on
		// both success and failure.
		activity.commentPage = activity.commentPage + 1;
		activity.loadComments();
	}

	GoodsDetailTopRefreshListener(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
