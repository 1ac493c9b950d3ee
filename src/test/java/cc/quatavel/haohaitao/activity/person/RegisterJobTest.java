/*
 * Registers through the login screen's link. The agreement article opens, and an already
 * registered number is refused. A new number gets a code filled in from the SMS. Registering is
 * refused until the agreement box is ticked. Success closes the screen, leaves the new number in
 * the app's user info and stores the encodeMd5 form of the password on the server.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.WebArticleActivity;

/** Register from the login screen, with the agreement article. */
public class RegisterJobTest extends ShopTest {

	@Test
	public void registerFromLoginScreen() {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		login.get().findViewById(R.id.tv_setting).performClick();
		RegisterActivity register = follow(login.get(), RegisterActivity.class);
		// Opening registration closes the login screen, which is then destroyed so only the
		// register screen remains.
		assertTrue(login.get().isFinishing());
		login.pause().stop().destroy();

		register.findViewById(R.id.tv_agreement).performClick();
		WebArticleActivity agreement = follow(register, WebArticleActivity.class);
		WebView page = agreement.findViewById(R.id.wb);
		waitFor("the agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("注册协议"));

		register.phoneInput.setText(PHONE);
		register.verificationButton.performClick();
		// PHONE belongs to an existing account, so the code request is refused.
		waitFor("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

		register.phoneInput.setText("13700137000");
		register.verificationButton.performClick();
		waitFor("the code", () -> !register.sessionId.equals(""));
		String code = Sms.deliver(server.lastSms("13700137000"));
		assertEquals(code, register.verifyCodeInput.getText().toString());
		register.passwordInput.setText("abc123");
		((com.obsatia.mylibrary.widget.edittext.DeleteEditText) register.findViewById(R.id.edt_password_repeat)).setText("abc123");
		register.findViewById(R.id.btn_register).performClick();
		// Every other field is valid here, so the unticked agreement box is the only reason for
		// the refusal.
		assertEquals("您未同意注册协议", ShadowToast.getTextOfLatestToast());
		((CheckBox) register.findViewById(R.id.cbx_agreement)).setChecked(true);
		register.findViewById(R.id.btn_register).performClick();
		waitFor("the registration", register::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// The user info holds the new number once registration finishes.
		assertEquals("13700137000", application.getUserInfo().getUser());
		assertEquals(application.encodeMd5("abc123"), server.user("13700137000", "password"));
	}
}
