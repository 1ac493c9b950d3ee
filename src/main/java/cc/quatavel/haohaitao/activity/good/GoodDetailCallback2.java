/*
 * Success callback that refreshes the goods detail page after a request. In order, it closes the
 * progress dialog, shows the cart toast, refreshes the badge count, updates the page and reloads
 * the cart count. It then closes the buy popup if one exists and marks the application's data and
 * orders as changed. The response body itself is not read.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.GoodDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class GoodDetailCallback2 extends NetSuccessCallback<GoodDetail> {

    final GoodsDetailActivity activity;

    public boolean onDetailLoaded(String url, GoodDetail result, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.showCarToast();
        activity.application.getBadgeView().refreshCount();
        activity.update();

        activity.loadCartCount();
        // The popup may never have been created, hence the null check before dismissing it.
        if (activity.buyPopup != null) {
            activity.buyPopup.dismiss();
        }

        activity.application.setChanged(true);
        activity.application.setOrderChanged(true);

        return false;
    }

    @Override
    public boolean success(String url, GoodDetail result, AjaxStatus status) {
        return onDetailLoaded(url, result, status);
    }

    GoodDetailCallback2(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }
}
