/*
 * Lists the user's shipping addresses with swipeable rows and lets the adapter set one as default
 * or delete one by its position. The list is fetched again on every onResume, so returning from
 * AddressActivity after adding an address shows the new entry. Each successful load also replaces
 * the application's settlement header and copies the default address into the user info.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.quatavel.haohaitao.ActivityCallBack;
import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.AddressList;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.SettleMentHeader;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.widget.swipeitemview.SwipeItemView;
import com.obsatia.mylibrary.widget.swipeitemview.SwipeListView;

public class AddressListActivity extends BaseActivity{

	/**
	 * Created in onCreate with this activity and notified after each change to addressList.
	 */
	AddressListAdapter adapter;
	AddressList addressList;
	private SwipeListView listView;
	SwipeItemView itemView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_list);
		setTitle(getResources().getString(R.string.title_address_choose));
		setSettingText(getResources().getString(R.string.add));
		setSettingTextVisible(View.VISIBLE);
		listView		= (SwipeListView) findViewById(R.id.lv);
		listView.setAdapter(adapter);
		adapter			= new AddressListAdapter(this);
		listView.setAdapter(adapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		loadAddresses();
	}
	// 加载收货地址
	final void loadAddresses() {
		param = getBasicParam();
		ajax("mobileMember!addressList.do", param, true, AddressList.class,new ActivityCallBack<AddressList>() {
			@Override
			public void callback(String url, AddressList data, AjaxStatus status) {
				if (data != null) {
					addressList = data;
					//默认先选择默认的收货地址
					application.setHeader(new SettleMentHeader());
					// Every address flagged 1 is copied into the user info, so if several are
					// flagged the last one in the list wins.
					for (Address address:addressList.getAddressList()) {
						if (address.isDefault() == 1) 
							application.getUserInfo().setAddress(address);

					}
					setEmptyView(listView, data.getAddressList());
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	// 设为默认地址
	final void setAddressAsDefault(final Address address) {
		param = getBasicParam();
		param.put("addressId", address.getAddressId());
		param.put("name", address.getName());
		param.put("provinceId", address.getProvinceId());
		param.put("provinceName", address.getProvinceName());
		param.put("cityId", address.getCityId());
		param.put("cityName", address.getCityName());
		param.put("regionId", address.getRegionId());
		param.put("regionName", address.getRegionName());
		param.put("address", address.getAddress());
		param.put("mobile", address.getMobile());
		// Every field of the existing address is sent back unchanged except isDefault, which is
		// forced to YES.
		param.put("tel", address.getTel());
		param.put("isDefault", Constant.AddressDefalut.YES.getCode());

		param.put("cardId", address.getCardId());
		param.put("provinceCode", address.getProvinceCode());
		param.put("cityCode", address.getCityCode());
		param.put("zipCode", address.getZipCode());
		progressDialogShow();
		ajax("mobileMember!editSaveAddress.do", param, true, AddressList.class,new ActivityCallBack<AddressList>() {
			@Override
			public void callback(String url, AddressList data, AjaxStatus status) {
				progressDialogDissmiss();
				// The user's address is set before the result is checked, so it changes even when
				// the request returns no data.
				application.getUserInfo().setAddress(address);
				if (data != null) {
					if (addressList == null) {
						addressList = new AddressList();
					}
					// The list is refilled in place from the server's reply rather than the
					// AddressList object being replaced.
					addressList.getAddressList().clear();
					addressList.getAddressList().addAll(data.getAddressList());
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	// 删除收件地址
	final void deleteAddress(String addressId, final int	position) {
		param = getBasicParam();
		param.put("addressId", addressId);
		progressDialogShow();
		ajax("mobileMember!delAddress.do", param, true, GenralParam.class,new ActivityCallBack<GenralParam>() {
			@Override
			public void callback(String url, GenralParam data,
					AjaxStatus status) {
				progressDialogDissmiss();
				if (data != null) {
					showShortToast("删除地址成功");
					// position must still point at the same address in addressList when the reply
					// arrives, because the row is removed locally instead of the list being
					// reloaded.
					addressList.getAddressList().remove( position);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_setting:
			// The new address appears on return because onResume reloads the list.
			startActivity(new Intent(this, AddressActivity.class));
			break;
		default:
			break;
		}
	}
}
