/*
 * Applies one page of the message list reply to MessageAcivity: page 1 replaces the list and later
 * pages append to it, and both paths stop the pull-down and pull-up spinners first. It also
 * records the newest message time and turns loading more on or off from the totals.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Notice;
import cc.quatavel.haohaitao.define.NoticeDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;

/**
 * 消息列表回调
 */
class MessageListCallback implements NetCallback<Notice> {
	
	final MessageAcivity activity;
	
	MessageListCallback(MessageAcivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean failure(String url, Notice object, AjaxStatus status) {
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;
		return false;
	}

	@Override
	public boolean success(String url, Notice object, AjaxStatus status) {
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		// On any page with at least one entry, the first entry's create time is stored as the
		// message flag and saved.
		if (object.getMessageArray().length>=1) {
			activity.application.getUserInfo()
					.setMessageFlag(
							object.getMessageArray()[0].getCreateTime());
			activity.application.saveUserInfo(activity.context);
		}
		// Loading more stops once page times pageSize reaches the total. With 25 items and
		// pageSize 10, page 2 gives 20 and keeps loading on, while page 3 gives 30 and turns it
		// off.
		if (object.getTotalCount() <= object.getPage() * object.getPageSize()) {
			activity.refreshListView.setPullLoadEnabled(false);
		} else {
			activity.refreshListView.setPullLoadEnabled(true);
		}
		int selection = activity.listView.getSelectedItemPosition();
		// 如果是刷新，这清空列表
		if (object.getPage() == 1) {
			activity.messages = new ArrayList<NoticeDetail>();
			selection = 0;
		}
		for (int i = 0; i < object.getMessageArray().length; i++) {
			activity.messages.add(object.getMessageArray()[i]);
		}
		activity.adapter.notifyDataSetChanged();
		// 加载更多保存下位置
		activity.listView.setSelection(selection);
		activity.updateEmptyView();
		return false;
	}
}
