/*
 * Click handler that asks the activity to delete one address row.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.Address;

class AddressDeleteClickListener implements View.OnClickListener {
	final AddressListAdapter adapter;
	private final Address address;

	AddressDeleteClickListener(AddressListAdapter adapter, Address address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		// The position comes from indexOf at click time, so it matches the current list; it is -1
		// if the address is no longer in it.
		adapter.activity.deleteAddress(address.getAddressId(), adapter.activity
				.addressList.getAddressList().indexOf(address));
	}
}
