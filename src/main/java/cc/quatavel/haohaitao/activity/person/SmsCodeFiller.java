/*
 * Receives SMS text for PhoneChangeActivity. A message that contains a fixed marker string has its
 * code extracted by StringUtil.getCodeFromSms(s, 6), the code is written into verifyCodeInput, and
 * the method returns true. Any other message returns false.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.StringUtil;

class SmsCodeFiller implements SMSBroadcastReceiver.MessageListener {
    final PhoneChangeActivity activity;

    SmsCodeFiller(PhoneChangeActivity phonechangeactivity) {
        activity = phonechangeactivity;
    }

    public boolean onReceived(String s) {
        boolean flag = s.contains("\u3010\u597D\u6D77\u6DD8\u3011");
        String s1 = "";
        if (flag) {
            s1 = StringUtil.getCodeFromSms(s, 6);
            activity.verifyCodeInput.setText(s1);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }
}
