/*
 * Limit callback for one cart row that never allows going past the limit and names the limit that
 * was hit in a toast.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.GoodsArray;

class LimitCheckCallback implements LimitCallback {
    final CarListAdapter item;
    private final CarHorizontalAddSub numView;
    private final GoodsArray goods;

    LimitCheckCallback(CarListAdapter adapter, CarHorizontalAddSub numView, GoodsArray goods) {
        this.item = adapter;
        this.numView = numView;
        this.goods = goods;
    }

    public boolean canIncrement() {
        return false;
    }

    public boolean showLimitToast() {
        // Below stock with a positive purchase cap, the cap is what blocked the change, shown as
        // bought/cap, e.g. (2/2); in every other case the stock-limit toast is shown.
        if(this.numView.getText() < this.goods.getStore() && this.goods.getLimitBuyNum() > 0) {
            this.item.fragment.host.showShortToast("超过限购(" + this.goods.getBuyNum() + "/" + this.goods.getLimitBuyNum() + ")");
        } else {
            this.item.fragment.host.showShortToast("已达到库存上限!");
        }

        return false;
    }
}
