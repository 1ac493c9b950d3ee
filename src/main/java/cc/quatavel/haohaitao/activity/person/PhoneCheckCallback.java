/*
 * Dialog callback for PhoneChangeActivity that checks the entered number with
 * RegularValidatUtil.isMobile. An invalid number only raises a short toast, a valid one calls
 * requestVerifyCode, and both paths return false.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.Toast;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.RegularValidatUtil;

class PhoneCheckCallback implements DialogCallback {
    final PhoneChangeActivity activity;

    PhoneCheckCallback(PhoneChangeActivity phonechangeactivity) {
        activity = phonechangeactivity;
    }

    public boolean callback() {
        if (!RegularValidatUtil.isMobile(activity.phoneInput.getText().toString())) {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u624B\u673A\u53F7", 0).show();
        } else {
            activity.requestVerifyCode();
        }
        return false;
    }
}
