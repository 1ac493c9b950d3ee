/*
 * Handles the checkout response for the goods detail screen. It closes the progress dialog and
 * opens SettlementActivity with the cart ids, the normal activity type and the returned Checkout.
 * It then closes the buy popup if one exists.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;

import cc.quatavel.haohaitao.activity.buy.SettlementActivity;
import cc.quatavel.haohaitao.define.CarIds;
import cc.quatavel.haohaitao.define.CarIdsList;
import cc.quatavel.haohaitao.define.Checkout;
import cc.quatavel.haohaitao.define.Constant;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CheckoutCallback extends NetSuccessCallback {
	final GoodsDetailActivity detailActivity;
	/**
	 * Cart entries passed on to SettlementActivity, wrapped in a CarIdsList for the intent extra.
	 */
	private final CarIds[] cartIds;

	CheckoutCallback(GoodsDetailActivity activity, CarIds[] idss) {
		detailActivity = activity;
		cartIds = idss;
	}

	public boolean onCheckoutLoaded(String str, Checkout checkout, AjaxStatus ajaxstatus) {
		detailActivity.progressDialogDissmiss();

		Intent intent = new Intent(detailActivity, SettlementActivity.class);
		CarIdsList list = new CarIdsList();
		list.setCartIdJson(cartIds);

		intent.putExtra("cc.quatavel.haohaitaogood.ids", list);
		intent.putExtra("cc.quatavel.haohaitaotype", Constant.ActivityType.NORMAL.getCode());
		intent.putExtra("cc.quatavel.haohaitaoorder.check", checkout);
		detailActivity.startActivity(intent);
		if (detailActivity.buyPopup != null)
			detailActivity.buyPopup.dismiss();
		return false;
	}

	@Override
	public boolean success(String str, Object obj, AjaxStatus ajaxstatus) {
		// Casts the parsed response to Checkout, so any other type throws ClassCastException here.
		return onCheckoutLoaded(str, (Checkout) obj, ajaxstatus);
	}
}
