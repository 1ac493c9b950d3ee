/*
 * Drives the login screen's Weibo button twice. The first run is for an account with no phone: it
 * goes through the phone-binding screen, its empty-code and wrong-code refusals, and the real
 * code. The second run, after logout, uses the now-bound account, which must log in without
 * starting anything. The code's SMS text is taken from the server and delivered with Sms.deliver,
 * so the screen fills the code field itself.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;

/** Weibo login; an account without a phone is sent to bind one, a bound one logs straight in. */
public class ThirdLoginJobTest extends ShopTest {

	@Test
	public void weiboLoginBindsThePhoneFirstThenLogsStraightIn() {
		ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
		screen.get().findViewById(R.id.btn_sina).performClick();
		UserValidationActivity validation = follow(screen.get(), UserValidationActivity.class);
		// The login screen is paused and stopped so the validation screen is the one in front. No
		// token exists until the binding is done.
		screen.pause().stop();
		assertEquals("", application.getUserInfo().getToken());
		validation.phoneEdit.setText(PHONE);
		validation.findViewById(R.id.btn_register).performClick();
		// Registering before a code has been requested only gets a prompt toast.
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		validation.verifyButton.performClick();
		// sessionId turns non-empty once the code request is answered; only then does the server
		// hold the SMS to deliver.
		waitFor("the code", () -> !validation.sessionId.equals(""));
		String code = Sms.deliver(server.lastSms(PHONE));
		EditText typed = validation.findViewById(R.id.edt_verification); // the code field the user sees
		assertEquals(code, typed.getText().toString());
		// A wrong code that can never match the real one: 111111 if the real code happens to be
		// 000000, otherwise 000000.
		typed.setText("000000".equals(code) ? "111111" : "000000");
		validation.findViewById(R.id.btn_register).performClick();
		waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		typed.setText(code);
		validation.findViewById(R.id.btn_register).performClick();
		waitFor("the binding", validation::isFinishing);
		assertEquals("海淘达人", application.getUserInfo().getNickName());
		// The stored user's thirdTokens must now record the Weibo platform.
		assertTrue(server.user(PHONE, "thirdTokens").contains("SinaWeibo"));

		application.logout(application);
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		again.findViewById(R.id.btn_sina).performClick();
		waitFor("the login", again::isFinishing);
		assertEquals("海淘达人", application.getUserInfo().getNickName());
		// A bound account finishes the login screen without starting any other activity.
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
