package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Handles one page of recommended goods for HotGoodsFragment.
 */
class GoodListCallback2 implements NetCallback<GoodList> {
	
	final HotGoodsFragment fragment;
	GoodListCallback2(HotGoodsFragment hotFragment){
		fragment=hotFragment;
	}
	@Override
	public boolean success(String url, GoodList goodList, AjaxStatus status) {
		fragment.refreshView.onRefreshComplete();
		// Turns off pull-up when no pages remain. For example, total 25 with page 3 of size 10
		// gives 25 <= 30, so only pull-down stays on.
		if (goodList.getTotalCount() <= goodList.getPage()
				* goodList.getPageSize()) {
			fragment.refreshView.setMode(Mode.PULL_FROM_START);
		} else {
			fragment.refreshView.setMode(Mode.BOTH);
		}

		// Page 1 replaces the list; later pages append.
		if (goodList.getPage() == 1) {
			fragment.goods.clear();
		}

		for(int i=0;i<goodList.getGoodsArray().length;i++){
			fragment.goods.add(goodList.getGoodsArray()[i]);
		}
		
		
		// Restores the selected position after the refresh.
		int selection = fragment.listView.getSelectedItemPosition();

		fragment.adapter.notifyDataSetChanged();
		fragment.listView.setSelection(selection);

		return false;
	}

	@Override
	public boolean failure(String url, GoodList goodList, AjaxStatus status) {
		// On failure, the spinner stops. The list and mode stay as they were.
		fragment.refreshView.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (fragment.page > 1)
			fragment.page--;
		return false;
	}

}
