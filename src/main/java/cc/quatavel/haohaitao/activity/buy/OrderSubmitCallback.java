/*
 * Handles a submitted order. It closes the dialog, sets the application's change flags and copies
 * the checkout depots into the returned Pay. It then opens either the paid screen or the payment
 * method screen, logs one 下单 event per depot through Dplus.track, and closes the settlement
 * screen.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;

import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

import java.util.HashMap;

/**
 * 商品提交处理回调函数
 */
class OrderSubmitCallback extends NetSuccessCallback {
	final SettlementActivity activity;
	OrderSubmitCallback(final SettlementActivity activity) {
		this.activity = activity;
	}
	public boolean onOrderSubmitted(String url, Pay pay, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.application.setChanged(true);
		activity.application.setOrderChanged(true);
		pay.setDeoptArray(activity.checkout.getDeoptArray());
		// The order price is the order amount as text, and the price set below is copied from it.
		pay.setOrderPrice(pay.getOrderAmount() + "");
		// An amount of exactly zero, such as an order fully covered by coupons, skips payment:
		// PaySuccessActivity opens with the method 优惠全额兑换 ("full coupon redemption").
		if (pay.getOrderAmount() - 0 == 0) {
			Intent intent = new Intent(activity, PaySuccessActivity.class);
			pay.setPrice(pay.getOrderPrice() + "");
			pay.setMethed("优惠全额兑换");
			intent.putExtra("cc.quatavel.haohaitaopay", pay);
			activity.startActivityForResult(intent, 3);
		} else {
			Intent intent = new Intent(activity, PayMethedActivity.class);
			pay.setPrice(pay.getOrderPrice() + "");
			intent.putExtra("cc.quatavel.haohaitaopay", pay);
			activity.startActivityForResult(intent, 3);
		}
		// Each depot gets its own tracking map with the user id, nickname, depot name, store name
		// and that depot's order price.
		for (int i = 0; i < activity.checkout.getDeoptArray().length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("user", activity.application.getUserInfo().getId());
			map.put("userName", activity.application.getUserInfo().getNickName());
			map.put("deopt", activity.checkout.getDeoptArray()[i].getDepotName());
			map.put("storeName", activity.checkout.getDeoptArray()[i].getStoreName());
			map.put("orderPrice", activity.checkout.getDeoptArray()[i].getOrderPrice());
			Dplus.track("下单", map);
		}
		activity.finish();
		return false;
	}
	
	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onOrderSubmitted(url, (Pay)json, status);
	}
}
