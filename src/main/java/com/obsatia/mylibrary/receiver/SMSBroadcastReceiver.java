/*
 * Handles SMS_RECEIVED broadcasts by joining the message parts into one body. The body goes first
 * to onReceived(body), then in every case to onReceived(body, sender). Nothing happens until a
 * listener is set, and a true result from the first method stops an ordered broadcast.
 */
package com.obsatia.mylibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * 短信广播接收器：把收到的短信内容交给MessageListener（由它取出验证码）
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

	private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

	private MessageListener mMessageListener;

	public SMSBroadcastReceiver() {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!SMS_RECEIVED_ACTION.equals(intent.getAction()) || mMessageListener == null) {
			return;
		}
		SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		if (messages == null || messages.length == 0) {
			return;
		}
		// A long SMS arrives in several parts; they are joined into one text.
		StringBuilder content = new StringBuilder();
		String sender = null;
		for (SmsMessage message : messages) {
			if (message == null) {
				continue;
			}
			// Each part overwrites sender, so the last non-null part's address is used; if every
			// part is null, the body is empty and sender stays null.
			sender = message.getDisplayOriginatingAddress();
			content.append(message.getDisplayMessageBody());
		}
		String body = content.toString();
		// true from the listener means the SMS was handled, so it goes no further.
		if (mMessageListener.onReceived(body) && isOrderedBroadcast()) {
			abortBroadcast();
		}
		mMessageListener.onReceived(body, sender);
	}

	public void setOnReceivedMessageListener(MessageListener messageListener) {
		this.mMessageListener = messageListener;
	}

	/**
	 * 短信监听：实现其中一个方法即可
	 */
	public interface MessageListener {

		/**
		 * 收到短信内容；返回true表示已处理
		 */
		default boolean onReceived(String message) {
			return false;
		}

		/**
		 * 收到短信内容与发送号码
		 */
		default void onReceived(String message, String sender) {
		}
	}

}
