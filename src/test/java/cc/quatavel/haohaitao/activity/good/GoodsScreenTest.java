/*
 * Shared base of the goods detail job tests. Before each test it builds the tab screen, as a user
 * would start there. It then offers helpers that open a detail screen for a goods id and wait
 * until both the goods and the freight are shown. Other helpers open the buy popup, pick a spec
 * chip, and press a stepper button by touch.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

/** Base of the goods detail job tests: the tabs the user starts on, and a goods tile's tap. */
abstract class GoodsScreenTest extends ShopTest {

	@Before
	public void startOnTheTabs() {
		// Builds TabActivity before each test, so each detail screen is started after the tabs, as
		// in the app.
		Robolectric.buildActivity(TabActivity.class).setup();
	}

	/** The detail screen a goods tile opens (extra good.id), once its goods and freight are shown. */
	GoodsDetailActivity open(String goodsId) {
		Intent tile = new Intent(application, GoodsDetailActivity.class).putExtra("cc.quatavel.haohaitaogood.id", goodsId);
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, tile).setup().get();
		// The freight text is filled after goodDetail arrives. Waiting on both means callers can
		// read either one straight away.
		waitFor("the goods and its freight", () -> detail.goodDetail != null && detail.addressPriceText.length() > 0);
		return detail;
	}

	/** Taps a bar button (tv_car 加入购物车, btn_buy 立即购买) and waits for the spec popup's rows. */
	static View popup(GoodsDetailActivity detail, int button) {
		detail.findViewById(button).performClick();
		View popup = detail.buyPopup.getContentView();
		// Goods whose have_spec is "0" have no spec rows. For them the wait ends at once instead
		// of waiting for lv_spe children that never come.
		waitFor("the spec popup", () -> detail.goodDetail.getHave_spec().equals("0")
				|| ((ViewGroup) popup.findViewById(R.id.lv_spe)).getChildCount() > 0);
		return popup;
	}

	/** Taps the value-th chip of the popup's first spec. */
	static void chooseSpec(View popup, int value) {
		// Row 0 of lv_spe is the first spec. Its rg_item holds one chip per value, so value 1 taps
		// the second chip.
		ViewGroup row = (ViewGroup) ((ViewGroup) popup.findViewById(R.id.lv_spe)).getChildAt(0);
		((ViewGroup) row.findViewById(R.id.rg_item)).getChildAt(value).performClick();
	}

	/** Presses the stepper's button (it acts on touch, not on click). */
	static void press(View button) {
		// The DOWN and UP events share one timestamp and sit at (0,0). The listener only needs the
		// pair, not a real touch position.
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
