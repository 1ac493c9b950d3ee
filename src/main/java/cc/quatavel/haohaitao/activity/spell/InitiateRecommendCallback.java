/*
 * Loads recommended goods into the list that SpellListActivity shows when the user has started no
 * group buys. Each response ends the refresh, sets the pull mode, and then replaces (page 1) or
 * extends initiateEmptyItems and scrolls to the first new item. Only pull-up is ever enabled, and
 * it is switched off once the last page has arrived.
 */
package cc.quatavel.haohaitao.activity.spell;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatia.mylibrary.net.NetCallback;

class InitiateRecommendCallback implements NetCallback {
    final SpellListActivity activity;

    InitiateRecommendCallback(SpellListActivity spellListActivity) {
        activity = spellListActivity;
    }

    public boolean onRecommendSuccess(String url, GoodList obj, AjaxStatus status) {
    	activity.initiateEmptyList.onRefreshComplete();
        // With pageSize 8 and totalCount 20, page 2 gives 20 <= 16, which is false, so pull-up
        // stays. Page 3 gives 20 <= 24, which disables pulling.
        if (obj.getTotalCount() <= obj.getPage() * obj.getPageSize()) {
        	activity.initiateEmptyList.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
        	activity.initiateEmptyList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        // Selecting the old size brings the first appended item into view; a first page starts at
        // 0.
        int i = activity.initiateEmptyItems.size();
        if (obj.getPage() == 1) {
        	activity.initiateEmptyItems.clear();
            i = 0;
        }
        for (int j = 0; j < obj.getGoodsArray().length; j++) {
        	activity.initiateEmptyItems.add(obj.getGoodsArray()[j]);
        }
        activity.initiateEmptyAdapter.notifyDataSetChanged();
        activity.initiateEmptyListView.setSelection(i);
        return false;
    }

    public boolean onRecommendFailure(String url, GoodList obj, AjaxStatus status) {
    	activity.initiateEmptyList.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.initiateRecommendPage > 1)
            activity.initiateRecommendPage--;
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
