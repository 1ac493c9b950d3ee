/*
 * Follows the app's start from the splash screen. The start image comes from the server, and both
 * the carousel and the tab screen are started from the splash. The tab labels and colour come from
 * the server's tab style. Switching among the five tabs keeps each fragment's view attached. The
 * carousel's last page leads to an ad screen whose countdown button becomes enabled and then
 * finishes it.
 */
package cc.quatavel.haohaitao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.activity.home.TabActivity;

/** From the launcher's LoadingActivity through the splash to the five tabs. */
public class StartTest extends ShopTest {

	@Test
	public void splashLandsOnTheFiveTabs() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// startImage is filled from the server's reply on a worker thread, so the test waits for
		// it.
		waitFor("the start image", () -> loading.startImage != null);
		// The expected URL is the server root plus img/start1.png, made from the API URL by
		// replacing its platform/mobile/ part.
		assertEquals(server.getApiUrl().replace("platform/mobile/", "img/start1.png"),
				loading.startImage.getCarouselImg()[0].getImg5());

		// the start carousel opens above the tabs
		FirstADActivity carousel = follow(loading, FirstADActivity.class);
		// The carousel's intent is taken first, because looking for the tab screen uses up any
		// intents it passes over.
		TabActivity tabs = follow(loading, TabActivity.class);
		View host = tabs.findViewById(android.R.id.tabhost);
		assertEquals("[首页, 分类, 发现, 购物车, 我的]", texts(host, R.id.textview).toString());
		// The stand-in's tab style: the unselected label colour is its normalcolor.
		TextView cart = (TextView) ((ViewGroup) host).getChildAt(4).findViewById(R.id.textview);
		// The colour comes with a reply after the tabs are drawn, hence the wait.
		waitFor("the tab style", () -> cart.getCurrentTextColor() == Color.parseColor("#666666"));

		// Leaving a tab and coming back shows its kept view again.
		FragmentTabHost tabHost = (FragmentTabHost) host;
		// Every tab is left and later selected again, so each return comes to a fragment whose
		// view was taken off the host.
		for (int tab : new int[] { 1, 0, 2, 1, 3, 2, 4, 3, 0, 4 }) {
			tabHost.setCurrentTab(tab);
			// settle moves the looper on 600 ms so the fragment transaction and any list's first
			// refresh run before the check.
			settle();
			// A view with a parent means the fragment's view is attached to the host again; the
			// tab tag serves as the failure message.
			assertNotNull(tabHost.getCurrentTabTag(), tabs.getSupportFragmentManager()
					.findFragmentByTag(tabHost.getCurrentTabTag()).getView().getParent());
		}

		// the carousel's last page leads to the start ad, which counts down and can be skipped
		// after its pass time
		waitFor("the ad picture", () -> carousel.showAdLoading);
		((View) carousel.pageViews.get(1)).findViewById(R.id.first_login_btn).performClick();
		ADLoadingActivity ad = follow(carousel, ADLoadingActivity.class);
		// The button starts disabled; waitFor keeps idling the looper until its pass time has run
		// out and it is enabled.
		assertFalse(ad.countdownButton.isEnabled());
		waitFor("跳过", () -> ad.countdownButton.isEnabled());
		assertEquals("跳过", ad.countdownButton.getText().toString());
		ad.countdownButton.performClick();
		assertTrue(ad.isFinishing());
	}
}
