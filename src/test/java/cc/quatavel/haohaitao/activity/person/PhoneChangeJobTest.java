/*
 * Changes the bound phone from the profile. It logs in by password through the login screen, then
 * requests and receives a code for the new number. The server accepts the change only after the
 * account password is given. Afterwards the app keeps the new number masked, while the server
 * stores it in full.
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

/** Change the bound phone from the profile. */
public class PhoneChangeJobTest extends ShopTest {

	@Test
	public void changeBoundPhoneFromProfile() {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		login.get().accountInput.setText(PHONE);
		((DeleteEditText) login.get().findViewById(R.id.edt_password)).setText(PASSWORD);
		login.get().findViewById(R.id.btn_login).performClick();
		waitFor("the login", login.get()::isFinishing);
		// The login screen is destroyed before the profile opens, so only the main screen built by
		// openProfile remains.
		login.pause().stop().destroy();

		PersonActivity person = ProfileJobTest.openProfile();
		person.findViewById(R.id.r_phone).performClick();
		PhoneChangeActivity change = follow(person, PhoneChangeActivity.class);
		change.phoneInput.setText("13600136000");
		change.verificationButton.performClick();
		waitFor("the code", () -> !change.sessionId.equals(""));
		String code = Sms.deliver(server.lastSms("13600136000"));
		assertEquals(code, change.verifyCodeInput.getText().toString());
		change.findViewById(R.id.btn_register).performClick();
		// Without a password the check fails locally.
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		((DeleteEditText) change.findViewById(R.id.edt_password)).setText("111111");
		change.findViewById(R.id.btn_register).performClick();
		// The server refuses a wrong password and the screen stays open.
		waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

		((DeleteEditText) change.findViewById(R.id.edt_password)).setText(PASSWORD);
		change.findViewById(R.id.btn_register).performClick();
		waitFor("the change", change::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The kept phone shows the first three and last four digits with four stars between.
		assertEquals("136****6000", application.getUserInfo().getPhone());
		assertEquals("13600136000", server.user("13600136000", "phone"));
	}
}
