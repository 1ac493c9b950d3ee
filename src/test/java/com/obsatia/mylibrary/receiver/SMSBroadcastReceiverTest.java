/*
 * Sends PDUs built here through an ordered SMS_RECEIVED broadcast to SMSBroadcastReceiver and to a
 * counting receiver behind it. It checks the code and the sender that the listener gets. When the
 * listener answers true, the message never reaches the counter.
 */
package com.obsatia.mylibrary.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.obsatia.mylibrary.util.StringUtil;

/** The SMS code reader as the login screens register it: first in the ordered SMS_RECEIVED broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SMSBroadcastReceiverTest {

	/**
	 * One entry per message: the code taken from it, or "" when there is none.
	 */
	private final List<String> codes = new ArrayList<>();
	private final List<String> senders = new ArrayList<>();
	/**
	 * Times the lower-priority receiver got the broadcast.
	 */
	private int passedOn;

	/** A GSM SMS-DELIVER PDU from 10690000 with a UCS2 body. */
	private static byte[] pdu(String body) {
		// UTF-16BE gives the UCS2 bytes, two per character.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The header's final byte is text.length, the body's size in bytes, cast to a byte.
		out.write(new byte[] { 0x00, 0x04, 0x08, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0x00, 0x08,
				0x52, 0x30, 0x31, 0x21, 0x43, 0x00, 0x23, (byte) text.length }, 0, 18);
		out.write(text, 0, text.length);
		return out.toByteArray();
	}

	private void receive(String... parts) {
		// Each string becomes one PDU, so several strings arrive as the parts of one message.
		Object[] pdus = new Object[parts.length];
		for (int i = 0; i < parts.length; i++) {
			pdus[i] = pdu(parts[i]);
		}
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
		// Delivery runs on the main looper; idling it lets every receiver finish before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void joinedPartsYieldTheCodeAndATaggedSmsGoesNoFurther() {
		Application app = RuntimeEnvironment.getApplication();
		SMSBroadcastReceiver reader = new SMSBroadcastReceiver();
		IntentFilter first = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// Highest priority puts the reader ahead of the counter, which keeps the default priority.
		first.setPriority(Integer.MAX_VALUE);
		app.registerReceiver(reader, first);
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				passedOn++;
			}
		}, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
		reader.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
			@Override
			public boolean onReceived(String message) {
				codes.add(StringUtil.getCodeFromSms(message, 6));
				// Answering true for tagged messages is what stops the broadcast before the
				// counter.
				return message.contains("【示例商城】");
			}

			@Override
			public void onReceived(String message, String sender) {
				senders.add(sender);
			}
		});

		// The code only appears whole once the two parts are joined; 10 and 4008123456 are not
		// six-digit runs, so 038451 is the one taken.
		receive("【示例商城】您的验证码是", "038451，10分钟内有效，客服4008123456");
		assertEquals("[038451]", codes.toString());
		assertEquals("[10690000]", senders.toString());
		assertEquals(0, passedOn);

		// No tag, so the counter gets this one; its 14-digit number holds six digits only inside a
		// longer run.
		receive("您的快递单号20240101123456已发出");
		assertEquals("no six-digit number stands alone", "", codes.get(1));
		assertEquals(1, passedOn);
	}
}
