/*
 * Drives the settings screen under Robolectric against the ShopServer that ShopTest starts afresh
 * for each test. The version test first expects the up-to-date toast. It then publishes a newer
 * release and checks that the dialog shows it, that confirming starts VersionloadService with an
 * apk.url under the server root, and that this URL really serves bytes. The second test clicks
 * each row in turn and builds every started screen from the intent the app used, then checks the
 * values that screen received.
 */
package cc.quatavel.haohaitao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.activity.person.CustomerServiceActivity;
import cc.quatavel.haohaitao.activity.person.MyTabTest;

import com.obsatia.mylibrary.version.VersionloadService;

/** Settings (我的 → 设置): version check, about, customer service, service address, help, cache. */
public class SettingsJobTest extends MyTabTest {

	private SettingActivity settings() {
		return open(R.id.rab_setting, SettingActivity.class);
	}

	@Test
	public void versionCheckOffersANewerBuildFromTheStandIn() throws Exception {
		SettingActivity settings = settings();
		assertEquals("v1.0", ((TextView) settings.findViewById(R.id.tv_update)).getText().toString());
		settings.findViewById(R.id.r_uptate).performClick();
		// The server starts with no newer release, so the first check ends in a toast, not a
		// dialog. waitFor is needed because the reply arrives on a worker thread.
		waitFor("the answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		// Makes the server report release 1.1.0, so the second click gets the version dialog
		// instead of the toast.
		server.releaseVersion(2, "1.1.0");
		settings.findViewById(R.id.r_uptate).performClick();
		waitFor("the version dialog", () -> dialogWith(R.id.tv_version_no) != null);
		// dialogWith takes the latest showing dialog that holds the version view, passing over
		// progress dialogs.
		Dialog dialog = dialogWith(R.id.tv_version_no);
		assertEquals("1.1.0", ((TextView) dialog.findViewById(R.id.tv_version_no)).getText().toString());
		dialog.findViewById(R.id.btn_confirm).performClick();
		assertEquals("正在后台下载", ShadowToast.getTextOfLatestToast());
		Intent download = shadowOf(settings).getNextStartedService();
		assertEquals(VersionloadService.class.getName(), download.getComponent().getClassName());
		String apk = download.getStringExtra("apk.url");
		// The apk lives under the server root, which is the API URL with its platform/mobile/ part
		// removed.
		assertTrue(apk, apk.startsWith(server.getApiUrl().replace("platform/mobile/", "")));
		// Reading the link shows that the file is really served, not just that the URL has the
		// right prefix.
		try (InputStream in = new URL(apk).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
	}

	@Test
	public void aboutCustomerServiceServiceAddressHelpAndCache() {
		SettingActivity settings = settings();
		settings.findViewById(R.id.r_about).performClick();
		AboutActivity about = follow(settings, AboutActivity.class);
		assertEquals("v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

		settings.findViewById(R.id.r_service).performClick();
		CustomerServiceActivity service = follow(settings, CustomerServiceActivity.class);
		service.findViewById(R.id.l_qq).performClick();
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(service).getNextStartedActivity().getDataString());
		service.findViewById(R.id.l_phone).performClick();
		// The phone row asks first in a dialog; only its confirm button starts the call intent
		// checked next.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		Intent call = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getDataString());

		// the service address row shows only while the app talks to another server than the built-in one
		settings.findViewById(R.id.r_service_address).performClick();
		ServiceAddressActivty address = follow(settings, ServiceAddressActivty.class);
		// The app points at the ShopServer, not the built-in address, so the row is shown and the
		// field holds that API URL.
		assertEquals(server.getApiUrl(), ((EditText) address.findViewById(R.id.edt_address)).getText().toString());

		settings.findViewById(R.id.r_help).performClick();
		WebActivity help = follow(settings, WebActivity.class);
		// The help page is the app's mobile URL plus the help path, passed under the extra key
		// that WebActivity reads.
		assertEquals(application.getMobileUrl() + "userCenter/helpCenter.html", help.getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));

		settings.findViewById(R.id.r_clear).performClick();
		// Only the toast is checked, not what the clearing removed.
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
	}
}
