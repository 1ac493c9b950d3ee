/*
 * Tests the cart tab: depot grouping, select-all, the stepper's stock limit, deleting in edit
 * mode, a depot over its limit, and the redirect of a logged-out user to login. Each test builds
 * its cart with the inherited cart helper, acts on the fragment's views, and then reads the cart
 * back from the server through the local cart() to check that the change was sent.
 */
package cc.quatavel.haohaitao.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.widget.CarHorizontalAddSub;

/** The cart tab. */
public class CartJobTest extends BuyTest {

	@Test
	public void cartGroupsByDepotSelectsAndChecksOut() throws Exception {
		// Two lines of two goods: two of product 101 and one of product 301, which settle into two
		// depots.
		View cart = cart("1", "101", "2", "3", "301", "1");
		assertEquals("[宁波保税仓]", texts(cart, R.id.tv_store).subList(0, 1).toString());
		assertEquals("432.00", texts(cart, R.id.tv_total).get(0));
		// The count in the button is the number of selected lines, not the number of pieces.
		assertEquals("立即结算(2)", texts(cart, R.id.btn_submit).get(0));

		cart.findViewById(R.id.cbx_all).performClick();
		ticking("nothing selected", () -> texts(cart, R.id.tv_total).get(0).equals("0.00"));
		// Both lines must be unselected on the server, not only on the screen.
		waitFor("the stand-in to unselect", () -> count(cart(), "\"selectedStatus\":\"0\"") == 2);
		cart.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

		cart.findViewById(R.id.cbx_all).performClick();
		ticking("all selected", () -> texts(cart, R.id.tv_total).get(0).equals("432.00"));
		cart.findViewById(R.id.btn_submit).performClick();
		SettlementActivity settlement = follow(tabs, SettlementActivity.class);
		assertEquals("[宁波保税仓, 德国直邮仓]", texts(settlement.findViewById(R.id.lv_depot), R.id.tv_warehouse).toString());
	}

	@Test
	public void stepperChangesNumberUpToTheStock() throws Exception {
		View cart = cart("2", "201", "29");
		// The stepper with id "as" is reached after tv_setting switches the cart into edit mode.
		cart.findViewById(R.id.tv_setting).performClick();
		View add = cart.findViewById(R.id.as).findViewById(R.id.btn_add);
		tap(add);
		// With 29 in the cart, one tap makes 30.
		waitFor("the new number at the stand-in", () -> cart().contains("\"num\":30"));
		tap(add);
		assertEquals("已达到库存上限!", ShadowToast.getTextOfLatestToast());
		// A tap past 30 only shows the toast, and the stepper keeps 30.
		assertEquals(30, ((CarHorizontalAddSub) cart.findViewById(R.id.as)).getText());
	}

	@Test
	public void deleteInEditModeEmptiesTheCart() throws Exception {
		View cart = cart("1", "101", "1");
		cart.findViewById(R.id.tv_setting).performClick();
		cart.findViewById(R.id.btn_car_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		// Waits for the server first, then for the screen's empty view.
		waitFor("the stand-in's empty cart", () -> cart().contains("\"depotArray\":[]"));
		ticking("the empty cart", () -> cart.findViewById(R.id.r_empty).getVisibility() == View.VISIBLE);
	}

	@Test
	public void depotOverItsLimitCannotCheckOut() throws Exception {
		// 21 of product 101 push the depot over its limit, which disables checkout and shows the
		// tax notice.
		View cart = cart("1", "101", "21");
		assertFalse(cart.findViewById(R.id.btn_submit).isEnabled());
		assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_tax_notice).getVisibility());
	}

	@Test
	public void loggedOutUserIsSentToLogin() {
		// Nobody is logged in here, so the cart tab sends the user to the login screen.
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		follow(tabs, LoginActivity.class);
	}

	private String cart() {
		// Wraps the IOException so the method can be used inside the wait lambdas.
		try {
			return post("mobileCart!new_list.do");
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	private static int count(String s, String part) {
		// The part is matched literally, and limit -1 keeps trailing empty pieces, so pieces minus
		// one is the number of hits: "aXbX" split on "X" gives 3 pieces, so it counts 2.
		return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static void tap(View v) {
		// Both events share the current uptime, so the stepper sees one fresh press.
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}
}
