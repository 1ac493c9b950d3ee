/*
 * Turns the server's pay response into a new Pay object and opens PayMethedActivity with it, using
 * request code 1. Only the order id, serial number and amount are copied. The amount, converted to
 * text, fills both the price and the order price fields.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;

import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class PayOrderCallback extends NetSuccessCallback<Pay> {

    final OrderListFragment owner;

    PayOrderCallback(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean success(String url, Pay json, AjaxStatus status) {
        owner.progressDialogDissmiss();
        Intent intent = new Intent(owner.context, PayMethedActivity.class);
        Pay pay = new Pay();
        pay.setOrderId(json.getOrderId());
        pay.setOrderSn(json.getOrderSn());
        pay.setPrice(json.getOrderAmount() + "");
        pay.setOrderPrice(json.getOrderAmount() + "");
        intent.putExtra("cc.quatavel.haohaitaopay", pay);
        owner.startActivityForResult(intent, 1);
        return false;
    }
}
