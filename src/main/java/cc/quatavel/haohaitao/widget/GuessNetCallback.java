/*
 * Handles each page of the guessed-goods list for a GuessListView. On success it stops the refresh
 * indicator, decides whether more pages can be pulled, replaces or extends goodsList, and redraws.
 * On failure it stops the indicator and steps the page back. Page numbers are set by
 * GuessRefreshListener.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.obsatia.mylibrary.net.NetCallback;

class GuessNetCallback implements NetCallback {
    final GuessListView listView;

    GuessNetCallback(GuessListView listView) {
        this.listView = listView;
    }

    public boolean handleSuccess(String url, GoodList goodList, AjaxStatus status) {
        this.listView.onRefreshComplete();
        // Example: with a total of 45 and a page size of 20, page 2 covers 40 items, so pull-up
        // stays on; page 3 covers 60, so pulling is turned off.
        if(goodList.getTotalCount() <= goodList.getPage() * goodList.getPageSize()) {
            this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }

        // The size is taken before appending, so a later page can scroll relative to the rows
        // already shown.
        int oldSize = this.listView.goodsList.size();
        // Page 1 is a fresh load that replaces the old rows.
        if(goodList.getPage() == 1) {
            this.listView.goodsList.clear();
            oldSize = 0;
        }

        for(int index = 0; index < goodList.getGoodsArray().length; ++index) {
            this.listView.goodsList.add(goodList.getGoodsArray()[index]);
        }

        this.listView.adapter.notifyDataSetChanged();
        if(goodList.getPage() != 1) {
            // Jumps to half the old row count, e.g. to row 20 after 40 rows.
            this.listView.listView.setSelection(oldSize / 2);
        }

        return false;
    }

    public boolean handleFailure(String url, GoodList goodList, AjaxStatus status) {
        // On failure the refresh indicator stops, and the list stays as it was.
        this.listView.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (this.listView.page > 1)
            this.listView.page--;
        return false;
    }

    @Override
    public boolean failure(String url, Object result, AjaxStatus status) {
        return this.handleFailure(url, (GoodList)result, status);
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status) {
        return this.handleSuccess(url, (GoodList)result, status);
    }
}
