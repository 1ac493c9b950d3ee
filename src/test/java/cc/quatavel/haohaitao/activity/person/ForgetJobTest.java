/*
 * Resets a password through the login screen's forgotten-password link. An unregistered number is
 * refused, and the registered number gets a code that the screen fills in by itself. A mismatched
 * repeat is refused locally, and the completed reset then logs the user in. The login activity is
 * paused and stopped once the reset screen is open.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;

/** Forgot password from the login screen; the new password logs the user in. */
public class ForgetJobTest extends ShopTest {

	@Test
	public void resetPasswordFromLoginScreen() {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		login.get().findViewById(R.id.tv_forgeter).performClick();
		ForgetActivity forget = follow(login.get(), ForgetActivity.class);
		login.pause().stop();

		forget.phoneEdit.setText("13500135000");
		forget.verificationButton.performClick();
		waitFor("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

		forget.phoneEdit.setText(PHONE);
		forget.verificationButton.performClick();
		// A non-empty session id marks the code request as answered; only then is there an SMS on
		// the server to deliver.
		waitFor("the code", () -> !forget.sessionId.equals(""));
		String code = Sms.deliver(server.lastSms(PHONE));
		// The field already holds the delivered code, so the screen takes it from the SMS instead
		// of the test typing it.
		assertEquals(code, forget.verifyCodeEdit.getText().toString());
		forget.passwordEdit.setText("654321");
		((DeleteEditText) forget.findViewById(R.id.edt_password_repeat)).setText("65432");
		forget.findViewById(R.id.btn_confirm).performClick();
		// The mismatch is checked without any wait, so it is caught before a request goes out.
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		((DeleteEditText) forget.findViewById(R.id.edt_password_repeat)).setText("654321");
		forget.findViewById(R.id.btn_confirm).performClick();
		waitFor("the reset", forget::isFinishing);
		assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
		// The nickname shows that the reset also logged the user in, and the server keeps the
		// encodeMd5 form of the new password.
		assertEquals("海淘达人", application.getUserInfo().getNickName());
		assertEquals(application.encodeMd5("654321"), server.user(PHONE, "password"));
	}
}
