/*
 * Exercises the share sheet of a store's detail screen and of a web page through the ShareSDK
 * platforms, whose last ShareParams are read back. A target app counts as installed when its
 * folder exists under the device data folder. install creates those folders in a temporary folder
 * and points Environment's DIR_ANDROID_DATA at it, and uninstall restores the real folder after
 * each test. share taps the share button, picks the platform in the newest popup, and idles the
 * main looper so the result toast is posted before any assertion.
 */
package cc.quatavel.haohaitao.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupWindow;

import java.io.File;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshWebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.WebActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** The share sheet of a store (and its QR code) and of a web page, through the ShareSDK stand-in. */
public class ShareJobTest extends ShopTest {

	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	/**
	 * Captured when the test object is built, before install changes the static field, so
	 * uninstall can put the original back.
	 */
	private final File deviceData = Environment.getDataDirectory();

	/** The apps a share goes through are installed: their folders under the device's data folder. */
	private void install(String... packages) {
		for (String p : packages) {
			// Each package gets data/<package> under the temporary root, so only the packages
			// named count as installed.
			new File(data.getRoot(), "data/" + p).mkdirs();
		}
		// The field is static; without the @After reset, later tests would see the same installed
		// apps.
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data.getRoot());
	}

	@After
	public void uninstall() {
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", deviceData);
	}

	private StoreDetailActivity openStoreDetail() {
		Intent index = new Intent().putExtra("cc.quatavel.haohaitaostore.id", "1");
		StoreIndexActivity store = Robolectric.buildActivity(StoreIndexActivity.class, index).setup().get();
		store.findViewById(R.id.tv_detail).performClick();
		StoreDetailActivity detail = follow(store, StoreDetailActivity.class);
		// storeDetail turns non-null once the detail reply is parsed; both tests share only after
		// that.
		waitFor("the store detail", () -> detail.storeDetail != null);
		return detail;
	}

	/** Taps the share button, then the platform; returns the sheet. */
	private PopupWindow share(StoreDetailActivity detail, int platform) {
		detail.findViewById(R.id.btn_setting).performClick();
		// The sheet is read back as the application's latest PopupWindow; its content view holds
		// one button per platform.
		PopupWindow sheet = shadowOf(application).getLatestPopupWindow();
		sheet.getContentView().findViewById(platform).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return sheet;
	}

	@Test
	public void storeSharesToEachPlatformAndShowsItsQrCode() {
		install("com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo");
		StoreDetailActivity detail = openStoreDetail();

		PopupWindow sheet = share(detail, R.id.rab_weichat);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// A successful share dismisses the sheet.
		assertFalse(sheet.isShowing());
		Platform.ShareParams wechat = ShareSDK.getPlatform(Wechat.NAME).getLastShare();
		assertEquals("东京美妆旗舰店", wechat.getTitle());
		assertEquals("日本直采美妆个护", wechat.getText());

		share(detail, R.id.rab_friend);
		// WeChat Moments puts the name and the intro, joined by a newline, into the title alone.
		assertEquals("东京美妆旗舰店\n日本直采美妆个护", ShareSDK.getPlatform(WechatMoments.NAME).getLastShare().getTitle());
		share(detail, R.id.rab_qq);
		// The store index link travels in titleUrl, a field of QZone's own ShareParams, hence the
		// cast.
		QZone.ShareParams qzone = (QZone.ShareParams) ShareSDK.getPlatform(QZone.NAME).getLastShare();
		assertEquals("http://m.shop.example/store/storeindex.html?storeId=1", qzone.titleUrl);
		share(detail, R.id.rab_sina);
		// Weibo gets the name and the link in a single text, separated by a space.
		assertEquals("东京美妆旗舰店 http://m.shop.example/store/storeindex.html?storeId=1",
				ShareSDK.getPlatform(SinaWeibo.NAME).getLastShare().getText());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// r_code opens a dialog whose img_code view must be showing.
		detail.findViewById(R.id.r_code).performClick();
		Dialog qr = ShadowDialog.getLatestDialog();
		assertTrue(qr.isShowing());
		assertTrue(qr.findViewById(R.id.img_code).isShown());
	}

	@Test
	public void aMissingAppKeepsTheSheetAndAPageWithoutItsLinkFailsToShare() {
		StoreDetailActivity detail = openStoreDetail();
		// With no app installed, WeChat's last share must stay the one from before this tap. The
		// sheet also stays open, so another platform can be chosen.
		Platform.ShareParams before = ShareSDK.getPlatform(Wechat.NAME).getLastShare();
		PopupWindow sheet = share(detail, R.id.rab_weichat);
		assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
		assertTrue(sheet.isShowing());
		assertEquals(before, ShareSDK.getPlatform(Wechat.NAME).getLastShare());

		install("com.tencent.mm");
		Intent page = new Intent().putExtra("cc.quatavel.haohaitaovalue", application.getMobileUrl() + "activity/activity_1.html");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		// initShare gets empty third and fourth arguments. Sharing such a page fails with a 分享失败
		// toast.
		web.initShare("好物分享", "限时特价", "", "");
		shadowOf(Looper.getMainLooper()).idle();
		web.findViewById(R.id.btn_setting).performClick();
		shadowOf(application).getLatestPopupWindow().getContentView().findViewById(R.id.rab_weichat).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		// The failure is reported back to the page by loading shareFail('-1') into the
		// pull-to-refresh view's inner WebView.
		assertEquals("javascript:shareFail('-1')", shadowOf(((PullToRefreshWebView) web.findViewById(R.id.pwb)).getRefreshableView()).getLastLoadedUrl());
	}
}
