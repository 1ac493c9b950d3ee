/*
 * Robolectric tests of the in-app web screen reached from the help row of the tab at index 4. They
 * check that it loads the help page with mobileType=1 and a fixed user agent. They check that its
 * WebViewClient turns goods-detail links into a GoodsDetailActivity and loads other links in
 * place. They check that the JavaScript bridge works when called off the UI thread, and that a
 * load error or a missing network shows the notice panel instead of the page.
 */
package cc.quatavel.haohaitao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebViewClient;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cc.quatavel.haohaitao.activity.alipay.AliPayActivity;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.define.Pay;

/** WebActivity opened from 我的 → 帮助中心: the page, its links routed into the app, the JavaScript bridge. */
public class WebJobTest extends ShopTest {

	/**
	 * Opens the tab screen and switches to index 4, then waits for the fragment tagged 我的 before
	 * using it, because the tab's fragment is looked up only after the looper runs. It clicks that
	 * fragment's help row and builds the WebActivity from the intent that was started.
	 */
	private WebActivity openHelpCentre() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		waitFor("the 我的 tab", () -> tabs.getSupportFragmentManager().findFragmentByTag("我的") != null);
		tabs.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(R.id.r_help).performClick();
		return follow(tabs, WebActivity.class);
	}

	@Test
	public void helpCentreLoadsAndItsLinksOpenScreensOrLoadInPlace() {
		WebActivity web = openHelpCentre();
		ShadowWebView page = shadowOf(web.wb);
		// The expected URL shows that mobileType=1 is joined with '?' when the page path has no
		// query yet.
		assertEquals(application.getMobileUrl() + "userCenter/helpCenter.html?mobileType=1", page.getLastLoadedUrl());
		assertEquals("Zach", web.wb.getSettings().getUserAgentString());
		assertEquals(web, page.getJavascriptInterface("activity"));

		WebViewClient client = page.getWebViewClient();
		// A true return means the client took the link itself: a productdetail URL starts
		// GoodsDetailActivity, and goodsId 3 arrives as a string extra.
		assertTrue(client.shouldOverrideUrlLoading(web.wb, application.getMobileUrl() + "productdetail/productdetail.html?goodsId=3"));
		Intent goods = shadowOf(web).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("3", goods.getStringExtra("cc.quatavel.haohaitaogood.id"));

		// Other links are also claimed but reloaded in the same view, with mobileType=1 added
		// after '&' because the URL already has a query, and no activity starts.
		assertTrue(client.shouldOverrideUrlLoading(web.wb, application.getMobileUrl() + "help/faq.html?id=2"));
		assertEquals(application.getMobileUrl() + "help/faq.html?id=2&mobileType=1", page.getLastLoadedUrl());
		assertNull(shadowOf(web).getNextStartedActivity());
	}

	/** Calls the bridge as the page's script does: on the web view's own thread, not the UI thread. */
	private static void fromScript(Runnable call) throws Exception {
		// get() blocks until the call has run and rethrows anything it threw, so a failing bridge
		// method fails the test.
		Executors.newSingleThreadExecutor().submit(call).get();
	}

	@Test
	public void theBridgeGivesTheUserSharesAndPays() throws Exception {
		WebActivity web = openHelpCentre();
		// Before login the bridge returns an empty string; after login() the returned JSON holds
		// the account's phone.
		assertEquals("", web.initUser());
		login();
		assertTrue(web.initUser().contains("\"phone\":\"13800138000\""));

		fromScript(() -> web.setNavTitle("常见问题"));
		// The title and toast are checked through waitFor, which idles the main looper, so changes
		// the bridge hands to the UI thread get applied.
		waitFor("the page's title", () -> "常见问题".equals(((TextView) web.findViewById(R.id.tv_title)).getText().toString()));
		fromScript(() -> web.notice("已复制"));
		waitFor("the page's notice", () -> "已复制".equals(ShadowToast.getTextOfLatestToast()));
		// Counting window views first lets the share popup be detected as exactly one new window.
		int windows = WindowManagerGlobal.getInstance().getWindowViews().size();
		fromScript(() -> web.shareUrl("好物分享", "限时特价", application.getMobileUrl(), "", "shared"));
		waitFor("the share popup", () -> WindowManagerGlobal.getInstance().getWindowViews().size() == windows + 1);
		web.initShare("好物分享", "限时特价", application.getMobileUrl() + "activity/activity_1.html", "");
		waitFor("the share button", () -> web.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);

		// Pay type "2" leads to AliPayActivity, and the Pay extra it receives is flagged as an H5
		// payment and carries the price from the order JSON.
		web.appPay("{\"orderId\":\"7\",\"orderSn\":\"SN7\",\"orderPrice\":\"128.00\"}", "2");
		Intent alipay = shadowOf(web).getNextStartedActivity();
		assertEquals(AliPayActivity.class.getName(), alipay.getComponent().getClassName());
		Pay pay = (Pay) alipay.getSerializableExtra("cc.quatavel.haohaitaopay");
		assertEquals(1, pay.getH5Pay());
		assertEquals("128.00", pay.getPrice());
	}

	@Test
	public void aFailedPageReloadsFromTheNoticeAndOfflineNothingLoads() {
		WebActivity web = openHelpCentre();
		WebViewClient client = shadowOf(web.wb).getWebViewClient();
		String url = shadowOf(web.wb).getLastLoadedUrl();
		// onPageStarted followed by onReceivedError replays a host lookup failure the way a web
		// view reports it; the screen has to swap the progress bar for the notice.
		client.onPageStarted(web.wb, url, null);
		client.onReceivedError(web.wb, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
		assertEquals(View.VISIBLE, web.lNotice.getVisibility());
		assertEquals(View.GONE, web.pwb.getVisibility());
		// Tapping the notice's action reloads exactly once and brings the progress bar back in
		// place of the notice.
		web.findViewById(R.id.l_oper).performClick();
		assertEquals(1, shadowOf(web.wb).getReloadInvocations());
		assertEquals(View.GONE, web.lNotice.getVisibility());
		assertEquals(View.VISIBLE, web.pwb.getVisibility());

		// With no active network, a newly opened screen shows the notice at once and never loads a
		// URL, so the last loaded URL stays null.
		shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		WebActivity offline = openHelpCentre();
		assertEquals(View.VISIBLE, offline.lNotice.getVisibility());
		assertEquals(View.GONE, offline.pwb.getVisibility());
		assertNull(shadowOf(offline.wb).getLastLoadedUrl());
	}
}
