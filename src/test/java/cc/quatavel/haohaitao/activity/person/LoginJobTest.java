/*
 * Covers password login from the 我的 tab, SMS login where the code fills in by itself, and a stale
 * session after the same account logs in through a plain HTTP call. The static myTab helper is
 * shared with other tests. It switches to tab index 4 and idles the main looper so the tab's work
 * has run before anything is looked up in it. In the stale-session test the prompt is answered
 * twice, and each time it must send the user to the login screen in relogin mode.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.define.Constant;

/** Login by password and by SMS code, and the forced re-login on a stale token. */
public class LoginJobTest extends ShopTest {

	/**
	 * Idling the main looper runs the work posted by the tab switch before the caller finds views
	 * in the tab.
	 */
	static TabActivity myTab(ActivityController<TabActivity> tabs) {
		((TabHost) tabs.get().findViewById(android.R.id.tabhost)).setCurrentTab(4);
		shadowOf(Looper.getMainLooper()).idle();
		return tabs.get();
	}

	private static DeleteEditText password(LoginActivity login) {
		return (DeleteEditText) login.findViewById(R.id.edt_password);
	}

	/** What another device does: the same account logs in there, which ends this session. */
	private void loginElsewhere() throws Exception {
		// Posts the login form straight to the API URL, outside the app, with the password passed
		// through encodeMd5. A reply without 登录成功 fails the test.
		HttpURLConnection http = (HttpURLConnection) new URL(server.getApiUrl() + "mobileMember!login.do").openConnection();
		http.setDoOutput(true);
		http.getOutputStream().write(("username=" + PHONE + "&password=" + application.encodeMd5(PASSWORD)).getBytes());
		assertTrue(new String(http.getInputStream().readAllBytes()).contains("登录成功"));
	}

	@Test
	public void passwordLoginFromMyTab() {
		ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class).setup();
		myTab(tabs).findViewById(R.id.tv_login).performClick();
		LoginActivity login = follow(tabs.get(), LoginActivity.class);
		login.accountInput.setText(PHONE);
		login.findViewById(R.id.btn_login).performClick();
		// An account without a password fails locally, before any request.
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		password(login).setText("654321");
		login.findViewById(R.id.btn_login).performClick();
		waitFor("the refusal", () -> ShadowToast.showedToast("用户名或密码错误"));
		// The wrong password leaves the stored token empty.
		assertEquals("", application.getUserInfo().getToken());

		password(login).setText(PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		waitFor("the login", login::isFinishing);
		// The name and button checks come after a pause and resume, when the main screen shows
		// again once the login screen has closed.
		tabs.pause().resume();
		assertEquals("[海淘达人]", texts(tabs.get().findViewById(android.R.id.tabhost), R.id.tv_name).toString());
		assertEquals(View.GONE, tabs.get().findViewById(R.id.tv_login).getVisibility());
	}

	@Test
	public void smsLoginTakesTheCodeFromTheSms() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.rab_sms).performClick();
		login.smsPhoneInput.setText("13900139000");
		login.smsCodeButton.performClick();
		waitFor("the code", () -> !login.sessionId.equals(""));
		String code = Sms.deliver(server.lastSms("13900139000"));
		assertEquals(code, login.smsCodeInput.getText().toString());

		login.findViewById(R.id.btn_login).performClick();
		waitFor("the login", login::isFinishing);
		assertEquals("13900139000", application.getUserInfo().getPhone());
		// The stored login type must equal the SMS code from Constant.LoginType.
		assertEquals(Constant.LoginType.SMS.getCode(), application.getUserInfo().getLoginType());
	}

	@Test
	public void loginElsewhereAsksToLogInAgain() throws Exception {
		// Logs in inside the app first, so loginElsewhere replaces a live session.
		login();
		ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class).setup();
		myTab(tabs).findViewById(R.id.img_head).performClick();
		PersonActivity person = follow(tabs.get(), PersonActivity.class);
		loginElsewhere();

		// Two rounds: after the first prompt is confirmed, a second nickname edit must bring up
		// the same prompt and start login again.
		for (int i = 0; i < 2; i++) {
			person.findViewById(R.id.r_name).performClick();
			((TextView) person.nameDialog.getDialog().findViewById(R.id.edt_name)).setText("新昵称");
			person.nameDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
			waitFor("the prompt", () -> dialogWith(R.id.tv_notice) != null);
			Dialog prompt = dialogWith(R.id.tv_notice);
			assertEquals("你已在别处登录，请重新登录？", ((TextView) prompt.findViewById(R.id.tv_notice)).getText().toString());
			// The token is already empty while the prompt shows, before the user answers it.
			assertEquals("", application.getUserInfo().getToken());
			prompt.findViewById(R.id.btn_sure).performClick();
			Intent relogin = shadowOf(person).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
			assertEquals("cc.quatavel.haohaitaorelogin", relogin.getStringExtra("cc.quatavel.haohaitaotype"));
			assertFalse(prompt.isShowing());
		}
	}
}
