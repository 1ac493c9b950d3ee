/*
 * Handles the response to the favorites page request that FavoriteListFragment.loadPage sends. On
 * success it ends both refresh indicators and decides whether more pages can be pulled. It then
 * replaces or appends to the host's list and selection map, clears select-all, scrolls to the new
 * rows and updates the empty-state views. On failure it only ends the indicators and rolls back
 * the page counter.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.FavoriteGoodList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收藏列表回调
 */
class FavoriteListCallback implements NetCallback {

    final FavoriteListFragment host;

    FavoriteListCallback(FavoriteListFragment host) {
        this.host = host;
    }

    public boolean onListSuccess(String url, FavoriteGoodList json, AjaxStatus status) {

        host.refreshListView.onPullDownRefreshComplete();
        host.refreshListView.onPullUpRefreshComplete();

        // Paging stops once the server's total fits in the pages loaded so far. For example, a
        // total of 25 on page 3 with size 10 gives 25 <= 30, so pull-up is turned off; on page 2,
        // 25 > 20 leaves it on.
        if (json.getTotalCount() <= json.getPage() * json.getPageSize()) {
            host.refreshListView.setPullLoadEnabled(false);
        } else {
            host.refreshListView.setPullLoadEnabled(true);
        }

        int curSize = host.favoriteGoods.size();

        // 如果是第一页，把记录清掉
        if (json.getPage() == 1) {
            // New collections are created rather than cleared, and curSize is reset to 0 so the
            // list scrolls back to the top.
            host.favoriteGoods = new ArrayList();
            host.checkedMap = new HashMap();
            curSize = 0;
        }

        for (int i = 0; i < json.getGoodsArray().length; i++) {
            host.favoriteGoods.add(json.getGoodsArray()[i]);
            // Every new item starts unchecked; the adapter relies on this entry when it unboxes a
            // row's checkbox state.
            host.checkedMap.put(json.getGoodsArray()[i].getFavoriteId(), false);
        }
        host.adapter.notifyDataSetChanged();
        host.allSelected = false;
        host.selectAllBox.setChecked(false);

        // 滚动到当前最前面一条
        host.listView.setSelection(curSize);
        host.showEmptyState();

        return false;
    }

    public boolean onListFailure(String url, FavoriteGoodList json, AjaxStatus status) {

        host.refreshListView.onPullDownRefreshComplete();
        host.refreshListView.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (host.page > 1)
            host.page--;
        return false;
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        return onListSuccess(url, (FavoriteGoodList) json, status);
    }

    @Override
    public boolean failure(String url, Object json, AjaxStatus status) {
        return onListFailure(url, (FavoriteGoodList) json, status);
    }
}
