/*
 * Handles the address-list reply for a CartView. When no saved addresses come back, it clears the
 * view's selected address and fills the address line from the user's profile address string, or
 * from fallback text if that string is empty.
 */
package cc.quatavel.haohaitao.widget;

import cc.quatavel.haohaitao.define.AddressList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AddressCallback extends NetSuccessCallback {
    final CartView owner;

    AddressCallback(CartView owner) {
        this.owner = owner;
    }

    public boolean handleSuccess(String url, AddressList addressList, AjaxStatus status) {
        // A non-empty list leaves the view untouched here.
        if(addressList.getAddressArray().length == 0) {
            this.owner.selectedAddress = null;
            if(!this.owner.host.getAppliction().getUserInfo().getAddressStr().equals("")) {
                // Every '>' in the stored address string is shown as a space.
                this.owner.addressText.setText(this.owner.host.getAppliction().getUserInfo().getAddressStr().replace(">", " "));
            } else {
                // Fixed fallback text saying that no delivery address is set.
                this.owner.addressText.setText("未设置收货地址");
            }
        }

        return false;
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status) {
        return this.handleSuccess(url, (AddressList) result, status);
    }
}
