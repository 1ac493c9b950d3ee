/*
 * Builds a raw GSM SMS-DELIVER PDU around a message text and pushes it through the app's
 * SMS_RECEIVED receivers, so a screen waiting for a verification code gets it as it would from the
 * phone. The static deliver is the only entry point, and the class cannot be instantiated.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/** The phone's side of the stand-in's SMS: delivers its text as the SMS_RECEIVED broadcast. */
final class Sms {
	private Sms() {
	}

	/** Delivers the text as a GSM SMS-DELIVER from 10690000 (UCS2 body); returns its six-digit code. */
	static String deliver(String body) {
		// UTF-16BE takes two bytes per character, so a 10-character body gives 20 bytes; that byte
		// count is the header's last byte.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(new byte[] { 0x00, 0x04, 0x08, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0x00, 0x08,
				0x52, 0x30, 0x31, 0x21, 0x43, 0x00, 0x23, (byte) text.length }, 0, 18);
		pdu.write(text, 0, text.length);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp");
		// Sending only queues the ordered broadcast. Idling the main looper runs the receivers
		// before returning, so callers can read the filled field at once.
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
		shadowOf(Looper.getMainLooper()).idle();
		// The first run of six digits in the body is the code. A body without one returns an empty
		// string.
		Matcher code = Pattern.compile("\\d{6}").matcher(body);
		return code.find() ? code.group() : "";
	}
}
