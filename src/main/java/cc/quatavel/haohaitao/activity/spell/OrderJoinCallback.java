/*
 * Handles the network result for one page of InitiatedSpellFragment's initiated-group list.
 * Success stops the refresh indicator, picks the pull directions, replaces or appends rows and
 * scrolls to the first new one. Failure stops the indicator and rolls the page counter back; the
 * untyped NetCallback methods cast the payload to SpellList and delegate.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.view.View;

import cc.quatavel.haohaitao.define.SpellList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 请求
 */
class OrderJoinCallback implements NetCallback{
	
	final InitiatedSpellFragment fragment;

	OrderJoinCallback(InitiatedSpellFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	public boolean handleJoinSuccess(String url, SpellList object,
			AjaxStatus status) {
		fragment.joinList.onRefreshComplete();
		
		// Pull-up stays on only while records remain: with 25 in total and 10 per page, page 2
		// covers 20 so the mode is BOTH, while page 3 covers 30 and leaves only pull-down.
		if (object.getTotalCount() <= object.getPage()
				* object.getPageSize()) {
			fragment.joinList.setMode(Mode.PULL_FROM_START);
		} else {
			fragment.joinList.setMode(Mode.BOTH);
		}
		
		// An appended page scrolls to the old item count, its first new row; page 1 clears the
		// list and scrolls to 0.
		int position = fragment.initiateItems.size();

		if (object.getPage() == 1) {
			position = 0;
			fragment.initiateItems.clear();

			// An empty first page swaps to the empty layout and starts loading recommendations for
			// it.
			if (object.getGroupArray().length == 0) {
				fragment.joinLayout.setVisibility(View.GONE);
				fragment.emptyLayout.setVisibility(View.VISIBLE);
				
				fragment.loadRecommendations();
			}
		}
		
		for (int i = 0; i < object.getGroupArray().length; i++) {
			
			fragment.initiateItems.add(object.getGroupArray()[i]);
		}
		
		fragment.initiateAdapter.notifyDataSetChanged();
		fragment.joinListView.setSelection(position);
		
		return false;
	}
	
	/**
	 * The refresh indicator is stopped; the list and mode are left as they were.
	 */
	public boolean handleJoinFailure(String url, SpellList object,
			AjaxStatus status) {
		fragment.joinList.onRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (fragment.initiatePage > 1)
			fragment.initiatePage--;
		
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return handleJoinFailure(url, (SpellList)object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleJoinSuccess(url, (SpellList)object, status);
	}
}
