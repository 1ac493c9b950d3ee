/*
 * Handles the server reply to saving a shipping address entered in AddressActivity. On success it
 * hides the progress dialog and shows the server message. If the default box is checked, it copies
 * the picked area, ID card and new address id into the application's cached user info. It then
 * builds an Address from the form fields and hands it back to the opener before finishing the
 * activity. On failure it shows a non-cancelable notice dialog for error code 4002, or a toast
 * with the server message otherwise. success and failure only cast the payload to AddressId and
 * delegate to these two handlers.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.AddressId;
import cc.quatavel.haohaitao.popup.NoticeDialog;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Keeps the activity so the form fields and area picker can be read when the reply arrives. The
 * saved values are therefore whatever the form shows at that moment.
 */
class AddressSaveCallback implements NetCallback {
	final AddressActivity activity;

	AddressSaveCallback(AddressActivity activity) {
		this.activity = activity;
	}

	public boolean handleSave(String url, AddressId securityID,
			AjaxStatus status) {
		activity.progressDialogDissmiss();

		// Only a default address updates the cached user info. Area ids from the picker are turned
		// into strings by concatenation, while the Address built below takes them unconverted.
		if (activity.defaultCheck.isChecked()) {
			activity.application.getUserInfo().setProvinceName(activity.areaPick.getProvince());
			activity.application.getUserInfo().setProvinceId(activity.areaPick.getProvinceId()+"");
			activity.application.getUserInfo().setCityId(activity.areaPick.getCityId()+"");
			activity.application.getUserInfo().setCityName(activity.areaPick.getCity());
			activity.application.getUserInfo().setRegionName(activity.areaPick.getArea());
			activity.application.getUserInfo().setRegionId(activity.areaPick.getAreaId()+"");
			activity.application.getUserInfo().setIsDefault("1");
			activity.application.getUserInfo().setProvinceCode(activity.areaPick.getProvinceCode());
			activity.application.getUserInfo().setCityCode(activity.areaPick.getCityCode());
			activity.application.getUserInfo().setZipCode(activity.areaPick.getZipCode());
			activity.application.getUserInfo().setCardId(activity.cardIdEdit.getText().toString());
			activity.application.getUserInfo().setAddressId(securityID.getAddressId());

			// Any non-empty ID card text sets the valid flag to 1, even though no format check
			// happens here. Empty text sets it to 0.
			if (!activity.cardIdEdit.getText().toString().equals(""))
				activity.application.getUserInfo().setCardIsValid(1);
			else
				activity.application.getUserInfo().setCardIsValid(0);
		}

		activity.showShortToast(securityID.getMessage());

		Address address = new Address();
		
		address.setAddress(activity.addressEdit.getText().toString());
		address.setRegionName(activity.areaPick.getArea());
		address.setRegionId(activity.areaPick.getAreaId());
		address.setCityName(activity.areaPick.getCity());
		address.setCityId(activity.areaPick.getCityId());
		address.setProvinceId(activity.areaPick.getProvinceId());
		address.setProvinceName(activity.areaPick.getProvince());
		address.setMobile(activity.phoneEdit.getText().toString());
		// The single phone field fills both the mobile and the tel value of the returned address.
		address.setTel(activity.phoneEdit.getText().toString());
		address.setName(activity.nameEdit.getText().toString());
		address.setCardId(activity.cardIdEdit.getText().toString());
		address.setAddressId(securityID.getAddressId());
		
		if (!activity.cardIdEdit.getText().toString().equals(""))
			address.setCardIsValid(1);
		else
			address.setCardIsValid(0);

		Intent intent = new Intent();
		intent.putExtra("cc.quatavel.haohaitaoaddress", address);
		// The opener receives RESULT_OK with the new address under the "cc.quatavel.haohaitaoaddress"
		// extra.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();

		return false;
	}

	public boolean handleSaveError(String url, AddressId securityID,
			AjaxStatus status) {
		// With a null payload nothing is shown. A non-null one is split by error code: 4002 gets
		// the blocking dialog and any other code gets a toast.
		if (securityID != null) {
			if (securityID.getErrorCode().equals("4002")) {
				NoticeDialog dialog = new NoticeDialog();
				dialog.initDialog(activity);
				dialog.setNoticeText("收货人姓名与身份证号码不符，请输入正确信息后再保存");
				dialog.setCancelable(false);
				dialog.showDialog();
			} else
				activity.showShortToast(securityID.getMessage());
		}

		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		// The cast assumes the network layer parsed the reply as AddressId. A null object passes
		// straight through to the null check in handleSaveError.
		return handleSaveError(url, (AddressId) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleSave(url, (AddressId) object, status);
	}
}
