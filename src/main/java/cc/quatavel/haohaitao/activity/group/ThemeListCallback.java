/*
 * Network callback for the theme list that ends both refresh animations, then either gives back a
 * failed page number or merges the received page into activity.topics. Page 1 replaces the list,
 * later pages append, and pull-up loading stays enabled only while totalCount exceeds the items
 * covered so far.
 */
package cc.quatavel.haohaitao.activity.group;

import cc.quatavel.haohaitao.define.TopicGroupList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class ThemeListCallback implements NetCallback{
    ThemeListCallback(GroupThemeListActivity activity) {
		this.activity = activity;
	}

	final GroupThemeListActivity activity;
	
	public boolean handleFailure(String url, TopicGroupList object,
			AjaxStatus status) {
		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;
		return false;
	}
	
	public boolean handleSuccess(String url, TopicGroupList object,
			AjaxStatus status) {
		activity.pullList.onPullDownRefreshComplete();
		activity.pullList.onPullUpRefreshComplete();
		// With totalCount 25 and pageSize 10, page 2 covers 20, so loading stays on; page 3 covers
		// 30, so it is turned off.
		if(object.getTotalCount() <= object.getPage()*object.getPageSize()){
			activity.pullList.setPullLoadEnabled(false);
		}else {
			activity.pullList.setPullLoadEnabled(true);
		}
		int initGoodsCount = activity.topics.size();
		if(object.getPage() == 1){
			activity.topics.clear();
			initGoodsCount = 0;
		}
		for(int i=0;i<object.getTopicGroupArray().length;i++){
			activity.topics.add(object.getTopicGroupArray()[i]);
		}
		activity.adapter.notifyDataSetChanged();
		// After an append the selection jumps to the first new row: with 10 old topics, row 10
		// comes to the top.
		if(initGoodsCount == 0){
			activity.listView.scrollTo(0, 0);
		}else {
			activity.listView.setSelection(initGoodsCount);
		}
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return handleFailure(url, (TopicGroupList) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleSuccess(url, (TopicGroupList) object, status);
	}
}
