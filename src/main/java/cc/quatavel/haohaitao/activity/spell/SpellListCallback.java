package cc.quatavel.haohaitao.activity.spell;

import android.view.View;

import cc.quatavel.haohaitao.define.SpellList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 拼团首页，发起的拼团回调
 * 
 *
 */
class SpellListCallback implements NetCallback {
	/**
	 * Handles pages of initiated groups. initiateList holds the pull state and initiateListView
	 * the selection.
	 */
	final SpellListActivity activity;
	SpellListCallback(SpellListActivity s){activity = s;}
	
	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onSpellListLoaded(url, (SpellList) json, status);
	}
	
	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onSpellListFailed(url, (SpellList) json, status);
	}
	
	/**
	 * complete函数，获得数据
	 * @param url
	 * @param json
	 * @param status
	 * @return
	 */
	public boolean onSpellListLoaded(String url, SpellList json,
			AjaxStatus status) {
		// 停止刷新
		activity.initiateList.onRefreshComplete();
		// 关闭分页
		if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
			// The last page is reached when page × pageSize meets totalCount, e.g. 2 × 10 = 20 ≥
			// 20, and pull-up is then turned off.
			activity.initiateList.setMode(Mode.PULL_FROM_START);
		} else {
			activity.initiateList.setMode(Mode.BOTH);
		}
		// The old size marks the first appended row to scroll to. Page 1 resets this to 0.
		int pos = activity.initiateItems.size();
		if (json.getPage() == 1) {
			activity.initiateItems.clear();
			// 空布局
			if (json.getGroupArray().length == 0) {
				activity.initiateLayout.setVisibility(View.GONE);
				activity.initiateEmptyLayout.setVisibility(View.VISIBLE);
				// An empty first page shows the empty layout and loads the initiate
				// recommendations.
				activity.loadInitiateRecommendations();
			}
			pos = 0;
		}
		for (int i = 0; i < json.getGroupArray().length; i++) {
			activity.initiateItems.add(json.getGroupArray()[i]);
		}
		activity.initiateAdapter.notifyDataSetChanged();
		activity.initiateListView.setSelection(pos);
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
		// Failure stops the spinner and leaves items and mode unchanged.
		activity.initiateList.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.initiatePage > 1)
			activity.initiatePage--;
		return false;
	}
}
