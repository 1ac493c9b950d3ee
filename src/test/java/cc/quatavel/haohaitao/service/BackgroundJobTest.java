/*
 * Checks the two services LoadingActivity starts and the cart badge on the tab bar. The services
 * are taken from the recorded intents and built by hand. The region dictionary is loaded first and
 * is then used to turn the first location result into the ship-to region. Location results come
 * from the baidu.location system property, which is cleared after each test. post calls the API
 * over HTTP to fill the cart outside the app.
 */
package cc.quatavel.haohaitao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.obsatia.mylibrary.util.FileUtil;

import cc.quatavel.haohaitao.LoadingActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

/** The services LoadingActivity starts (location, region dictionary) and the cart badge on the tabs. */
public class BackgroundJobTest extends ShopTest {

	@After
	public void noFix() {
		// Cleared even when a test fails, so a location does not leak into the next test's
		// location service.
		System.clearProperty("baidu.location");
	}

	@Test
	public void startFillsTheDictionaryAndTheFirstFixBecomesTheShipToRegion() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Started services are read in the order LoadingActivity started them: location first,
		// then the address update.
		Intent location = shadowOf(loading).getNextStartedService();
		Intent update = shadowOf(loading).getNextStartedService();
		assertEquals(BaseLocationService.class.getName(), location.getComponent().getClassName());
		// Robolectric records started services without running them, so the updater is built from
		// its intent and created here.
		AddressUpdateService updater = Robolectric.buildService(AddressUpdateService.class, update).create().get();
		waitFor("the region dictionary", () -> application.getAddressDictionary() != null
				&& shadowOf(updater).isStoppedBySelf());
		String file = FileUtil.getFile("AddressDictionary", application.getPackageName(), application);
		// The dictionary is also written to the AddressDictionary file, whose length turns
		// positive once saved.
		waitFor("the saved dictionary", () -> new File(file).length() > 0);

		// The last three fields become the ship-to region, which getRealAddressStr joins with >.
		System.setProperty("baidu.location", "39.92,116.46,北京市,北京市,朝阳区");
		BaseLocationService locator = Robolectric.buildService(BaseLocationService.class, location).create().get();
		waitFor("the first fix", () -> shadowOf(locator).isStoppedBySelf());
		assertEquals("北京市>北京市>朝阳区", application.getUserInfo().getRealAddressStr());
		assertEquals("2", application.getUserInfo().getAddressId());

		// Clearing the in-memory dictionary and rerunning onCreate shows it is loaded again at
		// once. 朝阳区 is the second region of the first city of the first province.
		application.setAddressDictionary(null);
		application.onCreate();
		assertEquals("朝阳区", application.getAddressDictionary().getProvinceArray()[0].getCityArray()[0]
				.getRegoinArray()[1].getRegionName());
	}

	@Test
	public void aFixWithoutAddressOrAFailedRefreshChangesNothing() {
		// A base URL under gone/ makes the dictionary request fail. The updater still stops itself
		// and leaves the dictionary null.
		application.setApiUrl(server.getApiUrl() + "gone/");
		AddressUpdateService updater = Robolectric.buildService(AddressUpdateService.class).create().get();
		waitFor("the failed refresh", () -> shadowOf(updater).isStoppedBySelf());
		assertNull(application.getAddressDictionary());

		// No baidu.location property is set, so the service gets no address. It keeps running, and
		// the address stays empty.
		BaseLocationService locator = Robolectric.buildService(BaseLocationService.class).create().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(shadowOf(locator).isStoppedBySelf());
		assertEquals("", application.getUserInfo().getRealAddressStr());
	}

	@Test
	public void tabBarShowsTheCartCount() throws IOException {
		ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class).setup();
		View badge = application.getCarNum().findViewById(R.id.r_num);
		assertEquals(View.GONE, badge.getVisibility());

		login();
		// Puts 3 of goods 1 into the logged-in user's cart through the API, bypassing the app's
		// screens.
		post("mobileCart!add.do", "token=" + application.getUserInfo().getToken() + "&goodsId=1&num=3");
		// Pausing and resuming the tabs is what makes the badge pick up the new count.
		tabs.pause().resume();
		waitFor("the cart count", () -> application.getCarNum().findViewById(R.id.r_num).getVisibility() == View.VISIBLE);
		assertEquals("[3]", texts(application.getCarNum(), R.id.tv_num).toString());
	}

	/**
	 * Posts a form body and requires code 1 in the reply. A status of 400 or above makes
	 * getInputStream throw IOException.
	 */
	private static void post(String endpoint, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(server.getApiUrl() + endpoint).openConnection();
		// With output enabled, HttpURLConnection sends the request as a POST.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":\"1\""));
	}
}
