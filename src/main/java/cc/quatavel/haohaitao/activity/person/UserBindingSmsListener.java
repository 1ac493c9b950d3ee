/*
 * SMS listener for UserBindingActivity that fills verifyCodeInput from messages carrying the fixed
 * marker text and reports whether it used the message.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver.MessageListener;
import com.obsatia.mylibrary.util.StringUtil;

class UserBindingSmsListener implements MessageListener {
	final UserBindingActivity activity;

	UserBindingSmsListener(UserBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onReceived(String sms) {
		boolean isSend;
		// Messages without the marker are left alone and reported with false.
		if (sms.contains("【好海淘】")) {
			activity.verifyCodeInput.setText(StringUtil.getCodeFromSms(
					sms, 6));
			isSend = true;
		} else {
			isSend = false;
		}
		return isSend;
	}
}
