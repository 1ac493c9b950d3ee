/*
 * Applies a loaded logistics price to the goods detail screen: the price text, the value stored on
 * the goods detail and, when the buy popup exists, the popup's price and address.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.LogisticsPrice;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class LogisticsCallback extends NetSuccessCallback {
    final GoodsDetailActivity detailActivity;

    LogisticsCallback(GoodsDetailActivity activity) {
        detailActivity = activity;
    }

    public boolean onLogisticsLoaded(String str, LogisticsPrice logisticsprice, AjaxStatus ajaxstatus) {
        detailActivity.addressPriceText.setText(logisticsprice.getPrice(detailActivity.context));
        detailActivity.goodDetail.setLogisticsPrice(logisticsprice.getLogisticsPrice());
        // The popup copies its values from the text views, so the price text must be set above
        // before it is read here.
        if (detailActivity.buyPopup != null) {
            detailActivity.buyPopup.setAddressPrice(detailActivity.addressPriceText.getText().toString());
            detailActivity.buyPopup.setAddress(detailActivity.addressText.getText().toString());
            detailActivity.buyPopup.refresh();
        }
        return false;
    }

    @Override
    public boolean success(String str, Object obj, AjaxStatus ajaxstatus) {
        return onLogisticsLoaded(str, (LogisticsPrice) obj, ajaxstatus);
    }
}
