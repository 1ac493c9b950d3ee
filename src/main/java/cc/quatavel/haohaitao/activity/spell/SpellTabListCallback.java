package cc.quatavel.haohaitao.activity.spell;

import android.view.View;

import cc.quatavel.haohaitao.define.SpellList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 拼库首页已参与拼团列表回调 
 * 
 *
 */
class SpellTabListCallback implements NetCallback {

	/**
	 * Handles pages of joined groups. joinList holds the pull state and joinListView the
	 * selection.
	 */
	final SpellListActivity activity;
	SpellTabListCallback(SpellListActivity s){activity = s;}
	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onSpellTabLoaded(url, (SpellList) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onSpellTabFailed(url, (SpellList) json, status);
	}
	
	/**
	 * 成功回调
	 * @param url
	 * @param json
	 * @param status
	 * @return
	 */
	public boolean onSpellTabLoaded(String url, SpellList json,
			AjaxStatus status) {
		// 停止刷新
		activity.joinList.onRefreshComplete();
		// 关闭分页
		if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
			// The last page is reached when page × pageSize meets totalCount, e.g. 2 × 10 = 20 ≥
			// 20, and pull-up is then turned off.
			activity.joinList.setMode(Mode.PULL_FROM_START);
		} else {
			activity.joinList.setMode(Mode.BOTH);
		}
		// The old size marks the first appended row to scroll to. Page 1 resets this to 0.
		int pos = activity.joinItems.size();
		if (json.getPage() == 1) {
			activity.joinItems.clear();
			// 空布局
			if (json.getGroupArray().length == 0) {
				activity.joinLayout.setVisibility(View.GONE);
				activity.joinEmptyLayout.setVisibility(View.VISIBLE);
				// An empty first page shows the empty layout and loads the join recommendations.
				activity.loadJoinRecommendations();
			}
			pos = 0;
		}
		for (int i = 0; i < json.getGroupArray().length; i++) {
			activity.joinItems.add(json.getGroupArray()[i]);
		}
		activity.joinAdapter.notifyDataSetChanged();
		activity.joinListView.setSelection(pos);
		return false;
	}
	
	/**
	 * 失败回调
	 * @param url
	 * @param json
	 * @param status
	 * @return
	 */
	public boolean onSpellTabFailed(String url, SpellList json, AjaxStatus status) {
		// Failure stops the spinner and leaves items and mode unchanged.
		activity.joinList.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.joinPage > 1)
			activity.joinPage--;
		return false;
	}
}
