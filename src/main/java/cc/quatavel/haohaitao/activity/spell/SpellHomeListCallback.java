package cc.quatavel.haohaitao.activity.spell;

import android.view.View;

import cc.quatavel.haohaitao.define.SpellList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 拼单首页我的拼团列表回调
 * 
 *
 */
class SpellHomeListCallback implements NetCallback {
	/**
	 * Feeds the fragment's joined-group list. Every page result is appended to joinItems.
	 */
	final SpellListFragment host;
	SpellHomeListCallback(SpellListFragment s){host = s;}
	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onSpellListLoaded(url, (SpellList) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onSpellListFailed(url, (SpellList) json, status);
	}
	
	/**
	 * oncomplete函数，获得数据
	 * @param url
	 * @param json
	 * @param status
	 * @return
	 */
	public boolean onSpellListLoaded(String url, SpellList json,
			AjaxStatus status) {
		// 停止刷新
		host.joinListView.onRefreshComplete();
		// 关闭分页
		if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
			// The last page is reached once page × pageSize meets totalCount. For example, 3 × 10
			// = 30 ≥ 25 leaves only pull-down, while 2 × 10 = 20 < 25 keeps pull-up paging.
			host.joinListView.setMode(Mode.PULL_FROM_START);
		} else {
			host.joinListView.setMode(Mode.BOTH);
		}
		// The old size marks the first appended row to scroll to. Page 1 clears the list and
		// resets this to 0.
		int pos = host.joinItems.size();
		if (json.getPage() == 1) {
			host.joinItems.clear();
			// 空布局
			if (json.getGroupArray().length == 0) {
				host.joinLayout.setVisibility(View.GONE);
				host.emptyJoinLayout.setVisibility(View.VISIBLE);
				// An empty first page switches to the empty layout and loads recommendations
				// instead.
				host.loadRecommendList();
			}
			pos = 0;
		}
		for (int i = 0; i < json.getGroupArray().length; i++) {
			host.joinItems.add(json.getGroupArray()[i]);
		}
		host.joinAdapter.notifyDataSetChanged();
		host.joinList.setSelection(pos);
		return false;
	}
	
	/**
	 * failure函数
	 * @param url
	 * @param json
	 * @param status
	 * @return
	 */
	public boolean onSpellListFailed(String url, SpellList json,
			AjaxStatus status) {
		// Stops the spinner. Items and mode stay as they were.
		host.joinListView.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (host.page > 1)
			host.page--;
		return false;
	}
}
