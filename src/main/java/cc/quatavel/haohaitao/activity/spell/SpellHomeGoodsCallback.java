package cc.quatavel.haohaitao.activity.spell;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 拼单首页为你推荐回调
 * 
 *
 */
class SpellHomeGoodsCallback implements NetCallback{

	/**
	 * Feeds the recommendation list shown inside the fragment's empty layout.
	 */
	final SpellListFragment host;
	SpellHomeGoodsCallback(SpellListFragment spellListFragment) {
		host = spellListFragment;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onGoodListLoaded(url, (GoodList) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onGoodListFailed(url, (GoodList) json, status);
	}

	/**
	 * load数据回调
	 * @param url
	 * @param json
	 * @param status
	 * @return
	 */
	public boolean onGoodListLoaded(String url, GoodList json,
			AjaxStatus status) {
		// 停止刷新
		host.emptyJoinListView.onRefreshComplete();
		// 关闭分页
		if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
			// This list never gets pull-down refresh here. The last page disables pulling
			// entirely, and earlier pages allow only pull-up.
			host.emptyJoinListView.setMode(Mode.DISABLED);
		} else {
			host.emptyJoinListView.setMode(Mode.PULL_FROM_END);
		}
		// The old size marks where new rows start. Page 1 clears the list and scrolls to the top.
		int pos = host.recommendItems.size();
		if (json.getPage() == 1) {
			host.recommendItems.clear();
			pos = 0;
		}
		for (int i = 0; i < json.getGoodsArray().length; i++) {
			host.recommendItems.add(json.getGoodsArray()[i]);
		}
		host.recommendAdapter.notifyDataSetChanged();
		host.emptyJoinList.setSelection(pos);
		return false;
	}
	
	/**
	 * failure函数
	 * @param url
	 * @param json
	 * @param status
	 * @return
	 */
	public boolean onGoodListFailed(String url, GoodList json,
			AjaxStatus status) {
		// Stops the spinner. Loaded items stay.
		host.emptyJoinListView.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (host.recommendPage > 1)
			host.recommendPage--;
		return false;
	}
}
