/*
 * Receives the address-list response for AddressChooseActivity. It dismisses the progress dialog,
 * stores the list on the activity and refreshes its adapter. When the list is empty, it shows a
 * toast and opens AddressActivity with request code 1, so the user must add an address first.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.AddressActivity;
import cc.quatavel.haohaitao.define.AddressList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 请求地址列表回调函数
 */

class AddressListCallback extends NetSuccessCallback {
    final AddressChooseActivity activity;

    AddressListCallback(AddressChooseActivity activity) {
        this.activity = activity;

    }

    public boolean onAddressListLoaded(String url, AddressList json, AjaxStatus status) {
        activity.progressDialogDissmiss();
        // Stored before notifyDataSetChanged, because the adapter's getCount and getView read this
        // field directly.
        activity.addressList = json;

        activity.addressAdapter.notifyDataSetChanged();
        // 无地址时强制跳转新增地址
        if (activity.addressList.getAddressArray().length == 0) {
            activity.showShortToast(activity.getResources().getString(R.string.toast_condition_adress));
            Intent intent = new Intent(activity, AddressActivity.class);
            activity.startActivityForResult(intent, 1);
        }
        return false;
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        // Casts the raw response to AddressList, so the request must have been made with
        // AddressList as its result class.
        return onAddressListLoaded(url, (AddressList)json, status);
    }

}
