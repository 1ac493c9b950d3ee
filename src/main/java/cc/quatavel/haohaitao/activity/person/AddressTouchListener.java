/*
 * Single-touch handler that opens AddressActivity for one address, passing the Address object
 * itself as an intent extra.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;

import cc.quatavel.haohaitao.define.Address;

import com.obsatia.mylibrary.widget.swipeitemview.SwipeItemView.OnSingleTouchListener;

class AddressTouchListener implements OnSingleTouchListener {
	final AddressListAdapter adapter;
	private final Address address;

	AddressTouchListener(AddressListAdapter adapter, Address address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onSingleTouch() {
		Intent intent = new Intent(adapter.activity, AddressActivity.class);
		// The Address travels under this fixed key, so it must be read back with the same string.
		intent.putExtra("cc.quatavel.haohaitaoaddress", address);
		adapter.activity.startActivity(intent);
	}
}
