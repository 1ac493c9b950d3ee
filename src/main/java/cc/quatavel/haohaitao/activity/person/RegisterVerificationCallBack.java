/*
 * Gate before requesting a registration code: the phone text is checked with
 * RegularValidatUtil.isMobile, and only a passing number reaches requestValidateCode.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.Toast;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.RegularValidatUtil;

import org.json.JSONException;

/**
 * Dialog callback for the registration screen. It validates the raw, untrimmed phone text, and an
 * invalid number only shows a toast.
 */
class RegisterVerificationCallBack implements DialogCallback {
	final RegisterActivity activity;

	RegisterVerificationCallBack(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean callback() {
		// Unlike the binding screen, this text is not trimmed, so isMobile judges a number with
		// surrounding spaces exactly as it was typed.
		if (!RegularValidatUtil.isMobile(activity.phoneInput.getText()
				.toString())) {
			Toast.makeText(activity, "请输入正确手机号", Toast.LENGTH_SHORT).show();
		} else {
			// Any exception from requesting the code is printed and swallowed.
			try {
				activity.requestValidateCode();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
