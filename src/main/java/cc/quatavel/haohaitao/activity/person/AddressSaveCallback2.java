/*
 * Handles the server reply to saving an address in AddressActivity. On success it closes the
 * progress dialog, shows the server message and finishes the activity. Before finishing, it copies
 * the picked area and card fields into the application's user info when the default box is ticked.
 * On failure, error code 4002 gets a notice dialog with fixed text, and any other code gets a
 * toast. The untyped success and failure entry points cast the reply to AddressList and delegate
 * to the typed handlers.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.AddressList;
import cc.quatavel.haohaitao.popup.NoticeDialog;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class AddressSaveCallback2 implements NetCallback {
    final AddressActivity activity;

    AddressSaveCallback2(AddressActivity addressactivity) {
        activity = addressactivity;
    }

    public boolean onSaveSuccess(String s, AddressList addresslist, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        activity.showShortToast(addresslist.getMessage());
        // Only a save marked as default copies the province, city and region names, IDs and codes,
        // the zip code and the card ID into the shared user info. Screens that read user info then
        // see the new default without a reload.
        if(activity.defaultCheck.isChecked()) {
            activity.application.getUserInfo().setProvinceName(activity.areaPick.getProvince());
            // The picker's numeric IDs are stored as strings, so province ID 11 is stored as "11".
            activity.application.getUserInfo().setProvinceId(String.valueOf(activity.areaPick.getProvinceId()));
            activity.application.getUserInfo().setCityId(String.valueOf(activity.areaPick.getCityId()));
            activity.application.getUserInfo().setCityName(activity.areaPick.getCity());
            activity.application.getUserInfo().setRegionName(activity.areaPick.getArea());
            activity.application.getUserInfo().setRegionId(String.valueOf(activity.areaPick.getAreaId()));
            activity.application.getUserInfo().setIsDefault("1");
            activity.application.getUserInfo().setProvinceCode(activity.areaPick.getProvinceCode());
            activity.application.getUserInfo().setCityCode(activity.areaPick.getCityCode());
            activity.application.getUserInfo().setZipCode(activity.areaPick.getZipCode());
            activity.application.getUserInfo().setCardId(activity.cardIdEdit.getText().toString());
            // Any text in the card field sets validity to 1, and an empty field sets it to 0.
            if(!activity.cardIdEdit.getText().toString().equals("")) {
                activity.application.getUserInfo().setCardIsValid(1);
            } else {
                activity.application.getUserInfo().setCardIsValid(0);
            }
        }
        // If the address was default before and the box is now unticked, user info loses its
        // default flag. The ticked case already set the flag to "1" above.
        if(activity.address.isDefault() == 1 && !activity.defaultCheck.isChecked()) {
            activity.application.getUserInfo().setIsDefault("0");
        }
        // The activity closes only after user info is updated, so the next screen reads the new
        // values.
        activity.finish();
        return false;
    }

    public boolean onSaveFailure(String s, AddressList addresslist, AjaxStatus ajaxstatus) {
        // A null reply shows nothing, and the method still returns false.
        if(addresslist != null) {
           // Only code 4002 gets the dialog. Every other code shows the server's own message as a
           // short toast.
           if(addresslist.getErrorCode().equals("4002")==true){
               NoticeDialog dialog = new NoticeDialog();
               dialog.initDialog(activity);
               dialog.setNoticeText("收货人姓名与身份证号码不符，请输入正确信息后再保存");
               dialog.setCancelable(false);
               dialog.showDialog();
           }else{
              activity.showShortToast(addresslist.getMessage());
           }
        }
        return false;
    }

    @Override
    public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
        return onSaveFailure(s, (AddressList) obj, ajaxstatus);
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onSaveSuccess(s, (AddressList) obj, ajaxstatus);
    }
}
