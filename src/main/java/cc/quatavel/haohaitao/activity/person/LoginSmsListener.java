/*
 * Copies the verification code from incoming SMS carrying the bracketed app tag into
 * LoginActivity's smsCodeInput, using StringUtil.getCodeFromSms.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.StringUtil;

class LoginSmsListener implements SMSBroadcastReceiver.MessageListener {
	final LoginActivity activity;

	LoginSmsListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onReceived(String message) {
		// Returns true only for tagged messages; others are left alone and return false.
		boolean filtered = false;
		if (message.contains("【好海淘】")) {
			activity.smsCodeInput.setText(StringUtil.getCodeFromSms(message, 6));
			filtered = true;
		}
		return filtered;
	}

}
