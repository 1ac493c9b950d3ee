/*
 * Applies one page of recommended goods to the fragment's empty-state list, which the join
 * callback starts loading when the first initiated page is empty. Success stops the indicator,
 * sets pull-up availability, replaces or appends goods and scrolls to the first new row; failure
 * rolls recommendPage back.
 */
package cc.quatavel.haohaitao.activity.spell;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

class OrderRecommendCallback implements NetCallback{
	
	final InitiatedSpellFragment fragment;

	OrderRecommendCallback(InitiatedSpellFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	public boolean handleRecommendSuccess(String url, GoodList object,
			AjaxStatus status) {
		fragment.emptyList.onRefreshComplete();
		
		// Only pull-up paging is offered: page 2 with 10 per page against 15 in total covers 20,
		// so pulling is disabled; with 25 in total pull-up stays on.
		if (object.getTotalCount() <= object.getPage()
				* object.getPageSize()) {
			fragment.emptyList.setMode(Mode.DISABLED);
		} else {
			fragment.emptyList.setMode(Mode.PULL_FROM_END);
		}
		
		// Later pages scroll to the old count, the first appended good; page 1 clears and scrolls
		// to 0.
		int position = fragment.emptyItems.size();

		if (object.getPage() == 1) {
			position = 0;
			fragment.emptyItems.clear();
		}
		
		for (int i = 0; i < object.getGoodsArray().length; i++) {
			fragment.emptyItems.add(object.getGoodsArray()[i]);
		}
		
		fragment.emptyAdapter.notifyDataSetChanged();
		fragment.emptyListView.setSelection(position);
		
		return false;
	}
	
	/**
	 * On failure the refresh indicator stops; items and mode are kept.
	 */
	public boolean handleRecommendFailure(String url, GoodList object,
			AjaxStatus status) {
		fragment.emptyList.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (fragment.recommendPage > 1)
			fragment.recommendPage--;
		
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return handleRecommendFailure(url, (GoodList)object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleRecommendSuccess(url, (GoodList)object, status);
	}
}
