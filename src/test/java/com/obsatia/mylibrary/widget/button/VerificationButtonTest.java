/*
 * Clicks VerificationButton with a callback whose check the test switches on and off. It then
 * steps the main looper's clock to follow the countdown text and the enabled state until the label
 * returns.
 */
package com.obsatia.mylibrary.widget.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

/** The get-code button of the login/register/forget screens: a 60 s countdown on the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
public class VerificationButtonTest {

	private boolean phoneOk;
	private int sent;

	@Test
	public void clickCountsDownSixtySecondsOnlyWhenTheCheckPasses() {
		VerificationButton button = new VerificationButton(RuntimeEnvironment.getApplication());
		button.setText("获取验证码");
		button.setCallBack(new VerificationButton.Callback() {
			public boolean preparvVerify() { return phoneOk; }
			public void runVerify() { sent++; }
		});

		// The check fails, so runVerify is not called and nothing changes.
		button.performClick();
		assertEquals(0, sent);
		assertTrue(button.isEnabled());
		assertEquals("获取验证码", button.getText().toString());

		phoneOk = true;
		// Now the check passes: one runVerify, the button disabled and the count at 60.
		button.performClick();
		assertEquals(1, sent);
		assertFalse(button.isEnabled());
		assertEquals("60秒后重发", button.getText().toString());

		// Ten seconds take the text from 60 to 50, one step per second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		button.start(); // a second start while counting changes nothing
		assertEquals("50秒后重发", button.getText().toString());
		// 59 seconds in all leave 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
		assertEquals("1秒后重发", button.getText().toString());
		assertFalse(button.isEnabled());

		// The 60th second ends the countdown: the button is enabled again, with the text it had
		// before the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(button.isEnabled());
		assertEquals("获取验证码", button.getText().toString());
		// start() on its own begins a new countdown once the last one has ended.
		button.start();
		assertEquals("60秒后重发", button.getText().toString());
	}
}
