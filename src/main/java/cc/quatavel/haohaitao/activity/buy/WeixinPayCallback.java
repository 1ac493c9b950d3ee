/*
 * Starts WeChat Pay for the order shown by PayMethedActivity. The server reply is stamped with the
 * WEIXIN method name and the activity's order id, order price, order number and settle type, then
 * handed to PayActivity with request code 1. Unlike the UnionPay path, the reply is not checked
 * before launching.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;

import cc.quatavel.haohaitao.activity.weixinpay.PayActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 微信支付回调
 */
class WeixinPayCallback extends NetSuccessCallback {
	final PayMethedActivity activity;
	WeixinPayCallback(final PayMethedActivity activity) {
		this.activity = activity;
	}
	public boolean startWeixinPay(String url, Pay pay, AjaxStatus status) {
		activity.progressDialogDissmiss();
		pay.setMethed(Constant.PayType.WEIXIN.getName());
		pay.setOrderId(activity.pay.getOrderId());
		pay.setPrice(activity.pay.getOrderPrice());
		pay.setOrderSn(activity.pay.getOrderSn());
		pay.setSettleType(activity.pay.getSettleType());
		Intent intent = new Intent(activity.context, PayActivity.class);
		intent.putExtra("cc.quatavel.haohaitaopay", pay);
		activity.startActivityForResult(intent, 1);
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return startWeixinPay(url, (Pay)json, status);
	}
}
