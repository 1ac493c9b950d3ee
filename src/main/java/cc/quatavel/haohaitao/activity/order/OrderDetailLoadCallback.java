/*
 * Fills the order detail screen from a loaded OrderDetail. It stores the result on the activity
 * and resets labels, buttons and the goods list to a neutral state. It then copies the order
 * fields into their views and turns on the buttons and labels that fit the order status. For
 * unpaid orders it drives the payment countdown through PayCountdownListener and
 * PayCountdownCloseListener. For orders waiting to ship it drives the reminder cooldown through
 * RemindCountdownListener and RemindEnableListener, and all these listeners reach the screen
 * through this callback's activity field.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.OrderDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;
import com.obsatia.mylibrary.util.VersionAdapterUtil;

class OrderDetailLoadCallback extends NetSuccessCallback {

    /**
     * Shared with the listeners created below, which reach every view through it.
     */
    final OrderDetailActivity activity;

    OrderDetailLoadCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * Runs on each load and reload, so every view it touches is first put back to a default and
     * only then set from the new data.
     */
    public boolean loadDetail(String url, OrderDetail json, AjaxStatus status) {
        activity.progressDialogDissmiss();
        // Stored first: the goods adapter and click listeners created below read orderDetail from
        // the activity, not from json.
        activity.orderDetail = json;
        activity.payTimeView.setText("无");
        activity.sendTimeView.setText("无");
        activity.dealTimeView.setText("无");
        activity.payNoView.setText("交易号: 无");
        activity.logistics1View.setTextColor(activity.getResources().getColor(R.color.grey));
        activity.logistics2View.setText("");
        activity.spellTitleLayout.setVisibility(View.GONE);
        // Clears the activity's items list and refreshes its adapter, dropping entries from any
        // earlier load.
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        // SPELL-type orders show the spell title row and call loadRecommendGoods.
        if (activity.orderDetail.getOrderType().equals(Constant.OrderType.SPELL.getCode())) {
            activity.spellTitleLayout.setVisibility(View.VISIBLE);
            activity.loadRecommendGoods();
        }
        activity.createTimeView.setText(activity.orderDetail.getCreateTime());
        activity.payTimeView.setText(activity.orderDetail.getPaymentTime());
        activity.orderNoView.setText(activity.orderDetail.getOrderSn());
        activity.priceView.setText(activity.orderDetail.getOrderAmount());
        activity.nameView.setText(activity.orderDetail.getShipName());
        activity.addressView.setText(activity.orderDetail.getShipAddress());
        activity.orderLogisticsView.setText(activity.orderDetail.getShipAmount(activity.context));
        activity.sendTimeView.setText(activity.orderDetail.getDeliveryTime());
        activity.dealTimeView.setText(activity.orderDetail.getDealTime());
        activity.storeView.setText(activity.orderDetail.getDepotName());
        activity.payNoView.setText(activity.orderDetail.getPaymentSn());
        activity.taxView.setText(activity.orderDetail.getTariffAmount(activity.context));
        // New listeners are attached on every load; each replaces the one from the previous load.
        activity.serviceLayout.setOnClickListener(new StoreQqClickListener(this));
        // A fresh OrderGoodsAdapter is set each time; it reads the goods array from
        // activity.orderDetail.
        activity.goodsList.setAdapter(new OrderGoodsAdapter(activity));
        // Every action button starts hidden; the status checks below show only the ones that
        // apply.
        activity.redEnvelopeButton.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);
        activity.payButton.setVisibility(View.GONE);
        activity.deleteButton.setVisibility(View.GONE);
        activity.evaluationButton.setVisibility(View.GONE);
        activity.goodsButton.setVisibility(View.GONE);
        activity.logisticsButton.setVisibility(View.GONE);
        activity.noticeButton.setVisibility(View.GONE);
        activity.aftersaleButton.setVisibility(View.GONE);
        activity.goodNoticeView.setVisibility(View.GONE);
        activity.remarkLayout.setVisibility(View.GONE);
        // The remark row appears only for a non-empty remark; a null remark would throw
        // NullPointerException here.
        if (!activity.orderDetail.getRemark().equals(""))
        {
        	activity.remarkView.setText(activity.orderDetail.getSpannableRemark(activity.context));
        	activity.remarkLayout.setVisibility(View.VISIBLE);
        }
        // The status checks are independent ifs, not else-if; each compares the status string with
        // one code, and NEW is checked again further down for the payment deadline.
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.NEW.getCode())) {
            activity.cancelButton.setVisibility(View.VISIBLE);
            activity.payButton.setVisibility(View.VISIBLE);
            activity.statusView.setText(activity.getResources().getString(R.string.aftersale_pay));
            activity.logistics1View.setText("未发货");
        }
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.TOSEND.getCode())) {
            activity.noticeButton.setVisibility(View.VISIBLE);
            // SPELL orders waiting to ship get no cancel button; other order types do.
            if (!activity.orderDetail.getOrderType().equals(Constant.OrderType.SPELL.getCode()))
            {
                activity.cancelButton.setVisibility(View.VISIBLE);
            }
            activity.statusView.setText(activity.getResources().getString(R.string.aftersale_send));
            activity.payTimeLayout.setVisibility(View.VISIBLE);
            activity.payNoLayout.setVisibility(View.VISIBLE);
            activity.logistics1View.setText("待发货");
        }
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.TORECEIVE.getCode())) {
            activity.goodsButton.setVisibility(View.VISIBLE);
            activity.logisticsButton.setVisibility(View.VISIBLE);
            activity.statusView.setText(activity.getResources().getString(R.string.aftersale_receive));
            activity.payTimeLayout.setVisibility(View.VISIBLE);
            activity.sendTimeLayout.setVisibility(View.VISIBLE);
            activity.payNoLayout.setVisibility(View.VISIBLE);
            // Logistics are loaded for this state and for TOEVALUATION and FINISHED.
            activity.loadLogistics(json.getLogiNo(), activity.orderDetail.getLogiCode());
        }
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.TOEVALUATION.getCode())) {
            activity.evaluationButton.setVisibility(View.VISIBLE);
            activity.logisticsButton.setVisibility(View.VISIBLE);
            activity.aftersaleButton.setVisibility(View.VISIBLE);
            activity.statusView.setText(activity.getResources().getString(R.string.aftersale_finish));
            activity.payTimeLayout.setVisibility(View.VISIBLE);
            activity.sendTimeLayout.setVisibility(View.VISIBLE);
            activity.dealTimeLayout.setVisibility(View.VISIBLE);
            activity.payNoLayout.setVisibility(View.VISIBLE);
            activity.loadLogistics(json.getLogiNo(), activity.orderDetail.getLogiCode());
        }

        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.FINISHED.getCode())) {
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.statusView.setText(activity.getResources().getString(R.string.aftersale_finish));
            activity.payTimeLayout.setVisibility(View.VISIBLE);
            activity.sendTimeLayout.setVisibility(View.VISIBLE);
            activity.dealTimeLayout.setVisibility(View.VISIBLE);
            activity.aftersaleButton.setVisibility(View.VISIBLE);
            activity.payNoLayout.setVisibility(View.VISIBLE);
            activity.logisticsButton.setVisibility(View.VISIBLE);
            activity.loadLogistics(json.getLogiNo(), activity.orderDetail.getLogiCode());
        }

        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.CANCEL.getCode())) {
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.statusView.setText(activity.getResources().getString(R.string.aftersale_close));
        }

        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.REFUND.getCode())) {
            activity.statusView.setText("已退款");
            activity.deleteButton.setVisibility(View.VISIBLE);
        }
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.REFUNDAPPLY.getCode())) {
            activity.statusView.setText("申请退款");
        }
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.SPELLPAY.getCode())) {
            activity.statusView.setText("已支付,待成团");
            activity.spellProgressButton.setVisibility(View.VISIBLE);
        }

        // unpaid orders close after 30 minutes
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.NEW.getCode())) {
            // Elapsed time is server now minus creation time in milliseconds; once it reaches 30 *
            // 60 * 1000 = 1,800,000 ms the order is shown closed, undoing the pay and cancel
            // buttons shown above.
            if (activity.orderDetail.getNowTime() - activity.orderDetail.getCreateTimeInLong() >= 30 * 60 * 1000) {
                activity.statusView.setText(activity.getResources().getString(R.string.aftersale_close));
                activity.payButton.setVisibility(View.GONE);
                activity.deleteButton.setVisibility(View.VISIBLE);
                activity.cancelButton.setVisibility(View.GONE);
            } else {
                // Remaining time, e.g. an order created 12 minutes ago gives 1,800,000 - 720,000 =
                // 1,080,000 ms, which is 18 minutes left.
                activity.countdownTimer.setTime(30 * 60 * 1000 - (activity.orderDetail.getNowTime() - activity.orderDetail.getCreateTimeInLong()));
                activity.countdownTimer.setCurTime(0);
                // Each tick updates the pay button label; the timeout switches the screen to the
                // closed state, the same as the branch above.
                activity.countdownTimer.setTimeListener(new PayCountdownListener(this));
                activity.countdownTimer.setTimeoutListener(new PayCountdownCloseListener(this));
                // The timer belongs to the activity and outlives reloads, so it is started only if
                // not already running, while setTime and calibration run on every load.
                if (!activity.countdownTimer.isActive()) activity.countdownTimer.start();
                activity.countdownTimer.calibration();
            }
        }
        // shipping reminder can be sent once every 24 hours
        if (activity.orderDetail.getStatus().equals(Constant.ReturnOrderStatus.TOSEND.getCode())) {
            // Reminder cooldown of 24 * 60 * 60 * 1000 = 86,400,000 ms since getRemindTime. Once
            // it has passed the button is enabled and styled black; otherwise it stays disabled
            // while the second timer counts down.
            if (activity.orderDetail.getNowTime() - activity.orderDetail.getRemindTime() >= 24 * 60 * 60 * 1000) {
                activity.noticeButton.setEnabled(true);
                VersionAdapterUtil.setBackground(activity.getResources().getDrawable(R.drawable.common_edit_conner_black), activity.noticeButton);
                activity.noticeButton.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                activity.noticeButton.setEnabled(false);
                // Example: a reminder sent 10 hours ago gives 86,400,000 - 36,000,000 = 50,400,000
                // ms, which is 14 hours left.
                activity.secondCountdownTimer.setTime(24 * 60 * 60 * 1000 - (activity.orderDetail.getNowTime() - activity.orderDetail.getRemindTime()));
                activity.secondCountdownTimer.setCurTime(0);
                activity.secondCountdownTimer.setTimeListener(new RemindCountdownListener(this));
                // When the cooldown ends, RemindEnableListener re-enables the button and restores
                // its label and style.
                activity.secondCountdownTimer.setTimeoutListener(new RemindEnableListener(this));
                if (!activity.secondCountdownTimer.isActive()) activity.secondCountdownTimer.start();
                activity.secondCountdownTimer.calibration();
            }
        }
        return false;
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        // The cast requires the response to have been parsed into an OrderDetail; any other type
        // throws ClassCastException.
        return loadDetail(url, (OrderDetail) json, status);
    }
}
