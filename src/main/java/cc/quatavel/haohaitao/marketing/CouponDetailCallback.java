/*
 * Loads the coupon-detail reply that CouponsGoodDetailActivity requested and writes it straight
 * into that activity's package-visible fields and views. On success, it dismisses the progress
 * dialog, stores the detail on the activity, fills the labels and image, and sets the quantity
 * picker's upper bound from stock and purchase limit. On failure, the activity may close. Both
 * library entry points cast the response object to CouponDetail and return false.
 */
package cc.quatavel.haohaitao.marketing;

import android.net.Uri;

import cc.quatavel.haohaitao.define.CouponDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CouponDetailCallback implements NetCallback{

    final CouponsGoodDetailActivity activity;
    
    CouponDetailCallback(CouponsGoodDetailActivity activity) {
        this.activity = activity;
    }
    
    public boolean handleDetail(String url, CouponDetail detail, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.detail = detail;
        activity.productImage.setImageURI(Uri.parse(activity.application.getExtraInfo()+activity.detail.getCouponThumbnail()));
        activity.nameText.setText(activity.detail.getCouponName());
        activity.priceText.setText(activity.detail.getPrice());
        activity.saleNumText.setText(activity.detail.getBuyCount());
        activity.desText.setText(activity.detail.getRemark());
        activity.originPriceText.setText(activity.detail.getCouponPrice());
        // With zero stock, the picker's maximum and value are both 0 and the buy button is
        // disabled with the sold-out label. The activity's onClick also refuses a count of 0.
        if (activity.detail.getGoodsStore() == 0) {
            activity.countView.setIntMax(0);
            activity.countView.setText(0);
            activity.buyButton.setEnabled(false);
            activity.buyButton.setText("已售罄");
        } else {
            // Otherwise the maximum is the smaller of stock and limit. Stock 10 with limit 3 gives
            // 3, and stock 2 with limit 5 gives 2. Equal values take the else branch with the same
            // result. The picker then starts at 1.
            if (activity.detail.getGoodsStore() > activity.detail.getLimitBuy()) {
                activity.countView.setIntMax(activity.detail.getLimitBuy());
            } else {
                activity.countView.setIntMax(activity.detail.getGoodsStore());
            }
            activity.countView.setText(1);
        }
        return false;
    }
    
    public boolean handleError(String url, CouponDetail detail, AjaxStatus status) {
        // Only error code "3053" closes the screen; any other error leaves the activity open.
        if (detail.getErrorCode().equals("3053")) {
            activity.finish();
        }
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return handleError(url, (CouponDetail) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return handleDetail(url, (CouponDetail)object, status);
    }

}
