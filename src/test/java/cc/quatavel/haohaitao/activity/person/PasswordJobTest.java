/*
 * Covers two ways of setting a password. One changes it from the profile using the old password.
 * The other sets a first password for an account made by SMS login, whose head image on 我的 leads
 * to the setting screen instead of the profile. Each test checks the encodeMd5 form of the new
 * password on the server. Changes to ProfileJobTest.openProfile or LoginJobTest.myTab affect these
 * tests.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

/** Change the password from the profile; set one for an account that has none. */
public class PasswordJobTest extends ShopTest {

	@Test
	public void changePasswordFromProfile() {
		login();
		PersonActivity person = ProfileJobTest.openProfile();
		person.findViewById(R.id.r_password).performClick();
		PasswordUpdateActivity update = follow(person, PasswordUpdateActivity.class);
		((DeleteEditText) update.findViewById(R.id.edt_old)).setText("111111");
		((DeleteEditText) update.findViewById(R.id.edt_password)).setText("abc123");
		((DeleteEditText) update.findViewById(R.id.edt_password_repeat)).setText("abc123");
		update.findViewById(R.id.btn_confirm).performClick();
		// The server refuses the wrong old password, and the screen stays open for a retry.
		waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

		((DeleteEditText) update.findViewById(R.id.edt_old)).setText(PASSWORD);
		update.findViewById(R.id.btn_confirm).performClick();
		waitFor("the change", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(application.encodeMd5("abc123"), server.user(PHONE, "password"));
		// The finish check comes after advancing the main looper by 1500 ms, which allows for a
		// close posted with a delay after the success toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(update.isFinishing());
	}

	@Test
	public void anAccountMadeBySmsSetsItsPasswordFromTheHeadImage() {
		// This SMS login leaves an account whose head image opens the password setting screen
		// rather than the profile.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.rab_sms).performClick();
		login.smsPhoneInput.setText("13900139000");
		login.smsCodeButton.performClick();
		waitFor("the code", () -> !login.sessionId.equals(""));
		// The code is delivered without checking the filled field, which LoginJobTest already
		// covers.
		Sms.deliver(server.lastSms("13900139000"));
		login.findViewById(R.id.btn_login).performClick();
		waitFor("the login", login::isFinishing);

		ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class).setup();
		LoginJobTest.myTab(tabs).findViewById(R.id.img_head).performClick();
		PasswordSettingActivity setting = follow(tabs.get(), PasswordSettingActivity.class);
		((DeleteEditText) setting.findViewById(R.id.edt_password)).setText("abc123");
		((DeleteEditText) setting.findViewById(R.id.edt_password_repeat)).setText("abc123");
		setting.findViewById(R.id.btn_confirm).performClick();
		follow(setting, PersonActivity.class); // the profile opens once the password is set
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals(application.encodeMd5("abc123"), server.user("13900139000", "password"));
		assertEquals("1", application.getUserInfo().getType()); // the head image now opens the profile
	}
}
