/*
 * Handles a successful address-list request for AddressListActivity. It hides the progress dialog,
 * swaps in the new list and refreshes the adapter.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.AddressList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AddressListCallback extends NetSuccessCallback {
	final AddressListActivity activity;

	AddressListCallback(AddressListActivity activity) {
		this.activity = activity;
	}

	public boolean onAddressListLoaded(String url, AddressList json,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.addressList = json;
		activity.adapter.notifyDataSetChanged();
		// With no addresses, the user info's default flag is set to "0" and saved through the
		// application.
		if (json.getAddressArray().length == 0) {
			activity.application.getUserInfo().setIsDefault("0");
			activity.application.saveUserInfo(activity.context);
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onAddressListLoaded(url, (AddressList) json, status);
	}

}
