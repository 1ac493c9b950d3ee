/*
 * Picks the address the cart shows once an address list arrives and writes its province, city and
 * region, joined by spaces, into the cart's address text. The first entry with isDefault 1 wins,
 * and with no such entry the first entry is used. An empty list clears selectedAddress and shows
 * either the user's stored address string or a fixed "no delivery address" notice.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.AddressList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AddressCallback2 extends NetSuccessCallback {
	final CartView fragment;

	AddressCallback2(CartView fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return this.applyAddressList(url, (AddressList) json, status);
	}

	public boolean applyAddressList(String url, AddressList list,AjaxStatus status) {
		if(list.getAddressArray().length>=1){
			boolean isSet=false;
			for(int i=0;i<list.getAddressArray().length;i++){
				if(list.getAddressArray()[i].isDefault()==1){
					fragment.selectedAddress=list.getAddressArray()[i];
					fragment.addressText.setText(fragment.selectedAddress.getProvinceName()+" "+fragment.selectedAddress.getCityName()+" "+fragment.selectedAddress.getRegionName());
					isSet=true;
					break;
				}
			}
			if(!isSet){
				fragment.selectedAddress=list.getAddressArray()[0];
				fragment.addressText.setText(fragment.selectedAddress.getProvinceName()+" "+fragment.selectedAddress.getCityName()+" "+fragment.selectedAddress.getRegionName());
			}
		}else {
			fragment.selectedAddress=null;
			// An empty stored string falls through to the fixed notice; otherwise its ">"
			// separators become spaces, so "A>B>C" shows as "A B C".
			if(!fragment.host.getAppliction().getUserInfo().getAddressStr().equals("")){
				fragment.addressText.setText(fragment.host.getAppliction().getUserInfo().getAddressStr().replace(">", " "));
			}else {
				fragment.addressText.setText("未设置收货地址");
			}
		}
		return false;
	}

}
