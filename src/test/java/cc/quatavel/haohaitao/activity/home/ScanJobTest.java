/*
 * Job tests for the scan button on the home page. It opens MipcaActivityCapture, and the tests
 * feed it a gallery picture instead of camera frames. pick draws a QR code with zxing, saves it as
 * a PNG and registers a cursor that maps a content URI to the file's path. It then delivers the
 * gallery result to the scanner. A store code opens the store page, a picture without a code
 * leaves the scanner open with a toast, and a code for an unknown host closes it as unrecognised.
 */
package cc.quatavel.haohaitao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.TabHost;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;

/** The home scan button opens the scanner; a picture from the gallery is decoded (zxing) and its URL routed. */
public class ScanJobTest extends ShopTest {

	/**
	 * Gives each picture its own file, which JUnit deletes after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void silentPhone() {
		// the host can't open the beep's file descriptor; a silent phone only vibrates
		((AudioManager) application.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
	}

	/**
	 * Tab 0 holds the 首页 fragment that owns btn_scan. The scanner must show its viewfinder before
	 * any picture is fed.
	 */
	private MipcaActivityCapture openScanner() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(0);
		HomeFragment home = (HomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("首页");
		home.getView().findViewById(R.id.btn_scan).performClick();
		MipcaActivityCapture scanner = follow(tabs, MipcaActivityCapture.class);
		assertTrue(scanner.findViewById(R.id.viewfinder_view).isShown());
		return scanner;
	}

	/** The gallery hands back a picture of the text's QR code (or a blank one for null). */
	private void pick(MipcaActivityCapture scanner, String text) throws Exception {
		// The bitmap is the same 300×300 size as the encoded matrix, so each matrix cell maps to
		// one pixel. A null text still encodes "-" so the encoder has input, but every pixel is
		// then painted white.
		Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		BitMatrix code = new QRCodeWriter().encode(text == null ? "-" : text, BarcodeFormat.QR_CODE, 300, 300);
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 300; y++) {
				image.setPixel(x, y, text != null && code.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		// PNG keeps the black and white pixels exactly; the quality of 100 has no effect on PNG.
		File picture = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri uri = Uri.parse("content://gallery/pictures/" + picture.getName());
		// The fake cursor answers the _data column with index 0 and returns the file path for any
		// column. The scanner therefore resolves the URI to the saved picture.
		shadowOf(scanner.getContentResolver()).setCursor(uri, new BaseCursor() {
			public boolean moveToFirst() {
				return true;
			}

			public int getColumnIndex(String column) {
				return column.equals("_data") ? 0 : -1;
			}

			public String getString(int column) {
				return picture.getPath();
			}

			public void close() {
			}
		});
		// The scanner's own onActivityResult is called with request code 100 and the URI, just as
		// the gallery would reply.
		scanner.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(uri));
	}

	@Test
	public void aPictureOfAStoreCodeOpensTheStore() throws Exception {
		MipcaActivityCapture scanner = openScanner();
		// a site host of UrlNavigator's: unlike the stand-in's address its text has no varying port,
		// and zxing fails on some texts' clean pictures
		pick(scanner, "http://m.storefront.example/store/storeindex.html?storeId=2");
		// A recognised store link finishes the scanner and starts StoreIndexActivity with store id
		// "2".
		waitFor("the scan result", scanner::isFinishing);
		Intent store = shadowOf(scanner).getNextStartedActivity();
		assertEquals(StoreIndexActivity.class.getName(), store.getComponent().getClassName());
		assertEquals("2", store.getStringExtra("cc.quatavel.haohaitaostore.id"));
	}

	@Test
	public void aPictureWithoutACodeStaysAndAForeignCodeIsNotRecognised() throws Exception {
		MipcaActivityCapture scanner = openScanner();
		// The blank picture has no code, so the scanner toasts and stays open for another try.
		pick(scanner, null);
		waitFor("the scan result", () -> "未发现二维码".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(scanner.isFinishing());

		// A code whose host is not one the app routes still finishes the scanner, with the 无法识别
		// toast.
		pick(scanner, "http://other.example/p.html");
		waitFor("the scan result", scanner::isFinishing);
		assertEquals("无法识别", ShadowToast.getTextOfLatestToast());
	}
}
