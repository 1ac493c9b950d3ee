/*
 * Stores a loaded tariff ratio and price on the goods detail, redraws the tax view and refreshes
 * the buy popup if it exists.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.TraiffPrice;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class TariffCallback extends NetSuccessCallback {
    final GoodsDetailActivity detailActivity;

    TariffCallback(GoodsDetailActivity activity) {
        detailActivity = activity;
    }

    public boolean onTariffLoaded(String str, TraiffPrice traiffprice, AjaxStatus ajaxstatus) {
        // If the goods detail is not loaded yet, the tariff result is dropped and nothing on
        // screen changes.
        if (detailActivity.goodDetail != null) {
            detailActivity.goodDetail.setTariffRatio(traiffprice.getTraiffRatio());
            detailActivity.goodDetail.setTraiffPrice(traiffprice.getTraiffPrice());
            // Runs after both setters, so the view reads the new ratio and price.
            detailActivity.updateTaxView();
            if (detailActivity.buyPopup != null)
                detailActivity.buyPopup.refresh();
        }
        return false;
    }

    @Override
    public boolean success(String str, Object obj, AjaxStatus ajaxstatus) {
        return onTariffLoaded(str, (TraiffPrice) obj, ajaxstatus);
    }
}
