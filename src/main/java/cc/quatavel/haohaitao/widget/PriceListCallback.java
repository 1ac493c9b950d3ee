/*
 * Handles a cart price-list reply for a CartView. Only mode 1 acts on it: the view keeps the list,
 * tags it with the request's flag, applies it to the given cart ids, recomputes totals and
 * redraws. Any other mode ignores the reply.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.CarIds;
import cc.quatavel.haohaitao.define.CarPriceList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class PriceListCallback extends NetSuccessCallback {
    final CartView owner;
    private final String flag;
    private final int mode;
    private final CarIds[] carIds;

    PriceListCallback(CartView owner, int mode, String flag, CarIds[] carIds) {
        this.owner = owner;
        this.mode = mode;
        this.flag = flag;
        this.carIds = carIds;
    }

    public boolean handleSuccess(String url, CarPriceList priceList, AjaxStatus status) {
        if(this.mode == 1) {
            this.owner.priceList = priceList;
            priceList.setFlag(this.flag);
            this.owner.applyPriceList(priceList, this.carIds);
            this.owner.updateTotals();
            // The redraw comes last, after both the prices and the totals have been updated.
            this.owner.adapter.notifyDataSetChanged();
        }

        return false;
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status) {
        return this.handleSuccess(url, (CarPriceList) result, status);
    }
}
