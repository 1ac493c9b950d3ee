/*
 * Paging for MessageAcivity's pull-to-refresh list: pulling down restarts at page 1 and pulling up
 * advances the page by one, and both then call loadMessages.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.ListView;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MessageAcivity activity;

	MessageRefreshListener(MessageAcivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.loadMessages();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is incremented before loading, so a first pull-up after a refresh requests page
		// 2.
		activity.page ++;
		activity.loadMessages();
	}
}
