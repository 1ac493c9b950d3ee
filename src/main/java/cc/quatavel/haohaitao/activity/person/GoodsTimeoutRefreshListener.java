/*
 * Runs when a row's timer expires. For a flash-sale item whose end time is still after the current
 * time captured with the item, it resets the page to one and starts a pull refresh, so the list
 * reloads with fresh times.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.obsatia.mylibrary.widget.time.TimeListerer;

/**
 * 刷新超时监听器
 */
class GoodsTimeoutRefreshListener implements TimeListerer {

    final GoodsListAdapter host;
    private final GoodsArray goods;

    GoodsTimeoutRefreshListener(GoodsListAdapter host, GoodsArray goods) {
        this.host = host;
        this.goods = goods;
    }

    @Override
    public boolean onTimeout() {
        if (goods.getFavoriteType().equals(Constant.FavoriteType.SECOND.getCode())) {
            // For example, end 5000 and current 3000 give 2000 > 0, so the refresh runs. Group
            // items, and items whose end is not after the current time, change nothing.
            if ((goods.getEndTime() - goods.getCurrentTime()) > 0) {
                host.host.page = 1;
                host.host.pullListView.doPullRefreshing(true, 500);
            }
        }
        return false;
    }
}
