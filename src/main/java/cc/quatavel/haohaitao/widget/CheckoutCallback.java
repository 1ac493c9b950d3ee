/*
 * Opens the settlement screen once the checkout request succeeds. It dismisses the progress
 * dialog, then sends as intent extras the checkout result, the cart ids from getSubmit, the normal
 * activity type and the selected address.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Intent;

import cc.quatavel.haohaitao.activity.buy.SettlementActivity;
import cc.quatavel.haohaitao.define.CarIdsList;
import cc.quatavel.haohaitao.define.Checkout;
import cc.quatavel.haohaitao.define.Constant;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CheckoutCallback extends NetSuccessCallback {
	final CartView fragment;

	CheckoutCallback(CartView fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return this.openSettlement(url, (Checkout) json, status);
	}

	public boolean openSettlement(String url, Checkout checkout,
			AjaxStatus status) {
		this.fragment.host.progressDialogDissmiss();
		Intent intent = new Intent(this.fragment.host.getContext(),
				SettlementActivity.class);
		CarIdsList list = new CarIdsList();
		// The cart ids are read from the cart view when the response arrives, not when the request
		// was sent, and travel wrapped in a CarIdsList.
		list.setCartIdJson(this.fragment.getSubmit());
		intent.putExtra("cc.quatavel.haohaitaogood.ids", list);
		intent.putExtra("cc.quatavel.haohaitaoorder.check", checkout);
		intent.putExtra("cc.quatavel.haohaitaotype",
				Constant.ActivityType.NORMAL.getCode());
		// selectedAddress can be null here, since AddressCallback2 clears it when the address list
		// is empty.
		intent.putExtra("cc.quatavel.haohaitaoaddress", this.fragment.selectedAddress);
		this.fragment.host.getContext().startActivity(intent);
		return false;
	}
}
