/*
 * Handles a successful address request for AddressListActivity by closing the progress dialog,
 * toasting the server message and reloading the address list. When built with type 1, it first
 * sets the user info's default flag to "0" and saves it, so the saved copy matches before the
 * reload.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AddressSaveCallback3 extends NetSuccessCallback {
    final AddressListActivity activity;
    private final int type;

    AddressSaveCallback3(AddressListActivity addresslistactivity, int i) {
        activity = addresslistactivity;
        type = i;
    }

    public boolean onOperationSuccess(String s, GenralParam genralparam, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        if (type == 1) {
            activity.application.getUserInfo().setIsDefault("0");
            activity.application.saveUserInfo(activity.context);
        }
        activity.showShortToast(genralparam.getMessage());
        activity.loadAddresses();
        return false;
    }

    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        // The parsed result arrives as Object and is cast to GenralParam, so any other result type
        // fails here with a ClassCastException.
        return onOperationSuccess(s, (GenralParam) obj, ajaxstatus);
    }
}
