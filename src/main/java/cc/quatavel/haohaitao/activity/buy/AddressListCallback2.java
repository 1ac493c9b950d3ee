/*
 * Picks the shipping address to show on the settlement screen from a loaded address list. The
 * first entry flagged as default wins, otherwise the first entry is used, and the progress dialog
 * is closed either way.
 */
package cc.quatavel.haohaitao.activity.buy;

import cc.quatavel.haohaitao.define.AddressList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 收货地址数据回调
 */
class AddressListCallback2 extends NetSuccessCallback {
	final SettlementActivity activity;
	AddressListCallback2(final SettlementActivity activity) {
		this.activity = activity;
	}
	public boolean onAddressLoaded(String url, AddressList addressList, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// An empty list leaves activity.address as it was, and nothing new is shown.
		if (addressList.getAddressArray().length >= 1) {
			boolean isFindDefault = false;
			for (int i = 0; i < addressList.getAddressArray().length; i++) {
				if (addressList.getAddressArray()[i].isDefault() == 1) {
					activity.address = addressList.getAddressArray()[i];
					activity.showAddress();
					isFindDefault = true;
					break;
				}
			}
			// When no entry has isDefault() equal to 1, the first address in the array is used.
			if (!isFindDefault) {
				activity.address = addressList.getAddressArray()[0];
				activity.showAddress();
			}
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onAddressLoaded(url, (AddressList)json, status);
	}
}
