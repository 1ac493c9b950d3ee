/*
 * Lists the member's addresses for checkout and lets the user pick one or add a new one.
 * AddressListCallback stores the reply in addressList, and the adapter reads it from there. Adding
 * goes through AddressActivity under request code 1, and its return either reloads the list or
 * closes the chooser.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.AddressActivity;
import cc.quatavel.haohaitao.define.AddressList;

/**
 * Picks the delivery address during checkout. A row click returns it as the "address" extra with
 * RESULT_OK; the row whose id came in the "address.id" extra is ticked.
 */
public class AddressChooseActivity extends BaseActivity {

	private ListView listView;

	/**
	 * Null until AddressListCallback stores the reply; the adapter shows no rows before that.
	 */
	AddressList addressList;

	/**
	 * The adapter is made as the activity is constructed and only holds the activity, so it can
	 * read addressList once a reply arrives.
	 */
	AddressAdapter addressAdapter = new AddressAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_choose);
		setTitle(getResources().getString(R.string.title_address_choose));
		setSettingText(getResources().getString(R.string.add));
		setSettingTextVisible(View.VISIBLE);
		listView = (ListView) findViewById(R.id.lv);
		listView.setAdapter(addressAdapter);
		// The first load runs in onCreate, with a progress dialog, before any row exists.
		loadAddresses();
	}

	// 加载收货地址
	final void loadAddresses() {
		// param is rebuilt from the basic params, so nothing from an earlier request carries over.
		param = getBasicParam();
		progressDialogShow();
		ajax("mobileMember!addressList.do", param, true, AddressList.class, new AddressListCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back from AddressActivity (request code 1): a fresh list shows an added address. When the
		// list was empty the add screen had been forced, and a reload would force it again, so
		// the chooser closes instead.
		if (requestCode == 1) {
			// A null list, meaning no reply yet, closes the chooser as an empty one does.
			if (addressList != null && addressList.getAddressArray().length > 0) {
				loadAddresses();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_setting:
			// The "add" text in the title bar opens the add screen under request code 1, the code
			// onActivityResult checks.
			startActivityForResult(new Intent(this, AddressActivity.class), 1);
			break;
		default:
			break;
		}
	}
}
