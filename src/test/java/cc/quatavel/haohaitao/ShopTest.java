package cc.quatavel.haohaitao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.util.MyApplication;
import shopstub.ShopServer;

/** Base of the job tests: the app under Robolectric against the shop stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
	protected static ShopServer server;
	protected MyApplication application;

	/** A fresh stand-in for every test, so no test sees what another changed. */
	@Before
	public void pointAppAtStandIn() {
		if (server != null) {
			server.stop();
		}
		server = ShopServer.start();
		// 5 o'clock today: before the day's first flash-sale session, so goods sell at their own
		// prices whatever the wall clock says (the flash-sale test sets its own time)
		Calendar early = Calendar.getInstance();
		early.set(Calendar.HOUR_OF_DAY, 5);
		server.setSeckillClock(early.getTimeInMillis());
		application = (MyApplication) RuntimeEnvironment.getApplication();
		application.setApiUrl(server.getApiUrl());
	}

	@AfterClass
	public static void stopStandIn() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** The stand-in's registered account (stubs/resources/shopstub/data.json). */
	protected static final String PHONE = "13800138000";
	protected static final String PASSWORD = "123456";

	/** Logs the registered account in by password through the app's own login screen. */
	protected void login() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((DeleteEditText) login.findViewById(R.id.edt_user)).setText(PHONE);
		((DeleteEditText) login.findViewById(R.id.edt_password)).setText(PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		waitFor("the login reply", () -> !application.getUserInfo().getToken().equals(""));
	}

	/** What another screen of the app would have done first: a request to the stand-in as the logged-in user. */
	protected String post(String endpoint, String... keyValues) throws IOException {
		return postAs(application.getUserInfo().getToken(), endpoint, keyValues);
	}

	/** A form post to the stand-in with this token, as the app makes it; the reply's body. */
	protected static String postAs(String token, String endpoint, String... keyValues) throws IOException {
		StringBuilder body = new StringBuilder("token=" + token);
		for (int i = 0; i < keyValues.length; i += 2)
			body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(server.getApiUrl() + endpoint).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Runs the main looper until the condition holds (replies arrive on worker threads). */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	/** waitFor, letting the main looper's clock run on (pull-to-refresh lists load after a delay). */
	protected static void ticking(String what, BooleanSupplier condition) {
		waitFor(what, () -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.getAsBoolean();
		});
	}

	/**
	 * Pulls up for the next page while the stand-in can't be reached (its path is wrong, so every
	 * request fails), waits for the screen to take the page counter back, and pulls up again once
	 * the stand-in can be reached.
	 */
	protected void retriedPullUp(Runnable pullUp, IntSupplier page) {
		String url = application.getApiUrl();
		int before = page.getAsInt();
		application.setApiUrl(server.getApiUrl() + "gone/");
		pullUp.run();
		waitFor("the failed page given back", () -> page.getAsInt() == before);
		application.setApiUrl(url);
		pullUp.run();
	}

	/** Lets the clock pass the 500 ms after which a list starts its first pull-to-refresh. */
	protected static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/** Waits for the activity to start what the test looks for (others started meanwhile are passed over). */
	protected static Intent started(Activity from, String what, Predicate<Intent> wanted) {
		Intent[] started = new Intent[1];
		waitFor(what + " to start", () -> {
			Intent next;
			while ((next = shadowOf(from).getNextStartedActivity()) != null) {
				if (wanted.test(next)) {
					started[0] = next;
					return true;
				}
			}
			return false;
		});
		return started[0];
	}

	/** Waits for the activity to start another of the given class: the intent it started it with. */
	protected static Intent started(Activity from, Class<? extends Activity> type) {
		return started(from, type.getSimpleName(),
				next -> next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()));
	}

	/** Waits for the activity to start another of the given class, and builds it from that intent. */
	protected static <T extends Activity> T follow(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, started(from, type)).setup().get();
	}

	/** The latest dialog still showing that holds this view (progress dialogs come and go around it). */
	protected static Dialog dialogWith(int id) {
		Dialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(id) != null) {
				found = d;
			}
		}
		return found;
	}

	/** The view (or its clickable ancestor) that shows this text. */
	protected static View tap(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			View v = root;
			while (!v.hasOnClickListeners()) {
				v = (View) v.getParent();
			}
			return v;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = tap(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** The text of the activity's view with this id. */
	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The screen laid out tall enough that every row of its lists has a view. */
	protected static View laidOut(View screen) {
		screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		screen.layout(0, 0, 720, 20000);
		return screen;
	}

	/** The texts of every TextView with this id under root, in layout order. */
	protected static List<String> texts(View root, int id) {
		List<String> found = new ArrayList<>();
		if (root.getId() == id && root instanceof TextView) {
			found.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
			}
		}
		return found;
	}
}
