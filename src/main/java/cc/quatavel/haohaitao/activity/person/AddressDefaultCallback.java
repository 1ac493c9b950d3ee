/*
 * Handles a successful set-default-address request for AddressListActivity: it closes the progress
 * dialog, marks the chosen address as default on the activity, then reloads the list.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.AddressList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AddressDefaultCallback extends NetSuccessCallback {
	final AddressListActivity activity;
	private final Address address;

	AddressDefaultCallback(AddressListActivity activity, Address address) {
		this.activity = activity;
		this.address = address;
	}

	public boolean handleDefaultSet(String url, AddressList addressList,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.setDefaultAddress(address);
		activity.loadAddresses();
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		// The response is cast to AddressList but never read; the fresh list comes from
		// loadAddresses instead.
		return handleDefaultSet(url, (AddressList) object, status);
	}
}
