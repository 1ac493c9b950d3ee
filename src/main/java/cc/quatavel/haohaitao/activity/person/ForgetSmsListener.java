/*
 * Fills ForgetActivity's verification-code field from incoming SMS that contain the bracketed app
 * tag, using StringUtil.getCodeFromSms.
 */
package cc.quatavel.haohaitao.activity.person;

import com.obsatia.mylibrary.receiver.SMSBroadcastReceiver;
import com.obsatia.mylibrary.util.StringUtil;

class ForgetSmsListener implements SMSBroadcastReceiver.MessageListener {
	final ForgetActivity activity;

	ForgetSmsListener(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onReceived(String message) {
		// Returns true only for tagged messages; others leave the field untouched and return
		// false.
		boolean filtered = false;
		if (message.contains("【好海淘】")) {
			activity.verifyCodeEdit.setText(StringUtil.getCodeFromSms(message, 6));
			filtered = true;
		}
		return filtered;
	}

}
