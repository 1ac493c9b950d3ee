/*
 * Receives the order detail for LogisticsActivity and decides whether tracking can be shown. On
 * success it stores the detail on the activity and fills in the carrier name and waybill number.
 * With a number, it requests the tracking trail using that number and the carrier code. With an
 * empty number it shows the notice view in place of the tracking layout. A failed request ends in
 * the same notice state.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.OrderDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class LogisticsDetailCallback implements NetCallback<OrderDetail> {

    final LogisticsActivity activity;

    LogisticsDetailCallback(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(String url, OrderDetail json, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.orderDetail = json;
        activity.logisticsTypeView.setText(activity.orderDetail.getLogiName());
        activity.logisticsNoView.setText(activity.orderDetail.getLogiNo());
        if(!activity.orderDetail.getLogiNo().equals("")) {
            activity.loadLogistics(activity.orderDetail.getLogiNo(), activity.orderDetail.getLogiCode());
        } else {
            activity.noticeView.setVisibility(View.VISIBLE);
            activity.logisticsLayout.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean failure(String url, OrderDetail json, AjaxStatus status) {
        activity.noticeView.setVisibility(View.VISIBLE);
        activity.logisticsLayout.setVisibility(View.GONE);
        return false;
    }
}
