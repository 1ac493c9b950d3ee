package cc.quatavel.haohaitao.activity.spell;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Same as InitiateRecommendCallback, but for the join tab's empty-state list.
 */
class JoinRecommendCallback implements NetCallback {
    final SpellListActivity activity;

    JoinRecommendCallback(SpellListActivity spellListActivity) {
        activity = spellListActivity;
    }

    public boolean onRecommendSuccess(String url, GoodList obj, AjaxStatus status) {
    	activity.joinEmptyList.onRefreshComplete();
        // Last page when totalCount <= page * pageSize. For example, 16 <= 2 * 8 disables pulling.
        if (obj.getTotalCount() <= obj.getPage() * obj.getPageSize()) {
        	activity.joinEmptyList.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
        	activity.joinEmptyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        // Saves the old size so the view scrolls to the first appended item. Page 1 clears the
        // list and scrolls to 0.
        int i = activity.joinEmptyItems.size();
        if (obj.getPage() == 1) {
        	activity.joinEmptyItems.clear();
            i = 0;
        }
        for (int j = 0; j < obj.getGoodsArray().length; j++) {
        	activity.joinEmptyItems.add(obj.getGoodsArray()[j]);
        }
        activity.joinEmptyAdapter.notifyDataSetChanged();
        activity.joinEmptyListView.setSelection(i);
        return false;
    }

    public boolean onRecommendFailure(String url, GoodList obj, AjaxStatus status) {
    	// The refresh spinner is stopped on failure too.
    	activity.joinEmptyList.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.joinRecommendPage > 1)
            activity.joinRecommendPage--;
        return false;
    }

    @Override
    public boolean failure(String url, Object obj, AjaxStatus status) {
        return onRecommendFailure(url, (GoodList) obj, status);
    }

    @Override
    public boolean success(String url, Object obj, AjaxStatus status) {
        return onRecommendSuccess(url, (GoodList) obj, status);
    }
}
