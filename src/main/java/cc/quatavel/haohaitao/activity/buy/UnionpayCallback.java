/*
 * Starts UnionPay for the order shown by PayMethedActivity. An empty transaction number in the
 * reply gives a 请求失败 ("request failed") toast. Otherwise the reply gets the payment method name
 * plus the order id, price, order number and settle type from the activity's pay, and is passed to
 * UnionpayActivity with request code 1.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.widget.Toast;

import cc.quatavel.haohaitao.activity.unionpay.UnionpayActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 银联支付回调函数
 */
class UnionpayCallback extends NetSuccessCallback {
	final PayMethedActivity activity;
	UnionpayCallback(final PayMethedActivity activity) {
		this.activity = activity;
	}
	public boolean startUnionpay(String url, Pay pay, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// getTn must not return null here; only the empty string is treated as a failed request.
		if (pay.getTn().equals("")) {
			Toast.makeText(activity.context, "请求失败", Toast.LENGTH_SHORT).show();
		} else {
			pay.setMethed(Constant.PayType.YINLIAN.getName());
			pay.setOrderId(activity.pay.getOrderId());
			pay.setPrice(activity.pay.getOrderPrice());
			pay.setOrderSn(activity.pay.getOrderSn());
			pay.setSettleType(activity.pay.getSettleType());
			Intent intent = new Intent(activity.context, UnionpayActivity.class);
			intent.putExtra("cc.quatavel.haohaitaopay", pay);
			activity.startActivityForResult(intent, 1);
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return startUnionpay(url, (Pay)json, status);
	}
}
