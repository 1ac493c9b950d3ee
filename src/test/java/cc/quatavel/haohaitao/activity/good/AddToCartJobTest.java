/*
 * Adds goods 6 to the cart from its detail screen through the spec popup. The test first checks
 * that no spec is refused, then adds a chosen spec and its count, which updates the screen's cart
 * count and the app badge. Finally it pushes the stepper to the spec's stock so the server refuses
 * the line because of the 2 already in the cart.
 */
package cc.quatavel.haohaitao.activity.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;

/** Add to cart from the goods detail screen through the spec popup. */
public class AddToCartJobTest extends GoodsScreenTest {

	static String text(View root, int id) {
		// Returns the text of the first view with that id under root.
		return texts(root, id).get(0);
	}

	@Test
	public void theChosenSpecGoesToTheCartWithinItsStock() {
		login();
		GoodsDetailActivity detail = open("6");
		View popup = popup(detail, R.id.tv_car);
		popup.findViewById(R.id.btn_car_full).performClick();
		assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

		chooseSpec(popup, 1);
		// Spec 1 costs 269.00 with 40 in stock; one press makes the count 2, so 2 × 269.00 =
		// 538.00.
		assertEquals("269.00", text(popup, R.id.tv_price));
		assertEquals("40", text(popup, R.id.tv_num));
		press(popup.findViewById(R.id.btn_add));
		assertEquals("538.00", text(popup, R.id.tv_price));
		popup.findViewById(R.id.btn_car_full).performClick();
		waitFor("the cart count", () -> text(detail.carNum, R.id.tv_num).equals("2"));
		// A successful add closes the popup.
		assertFalse(detail.buyPopup.isShowing());
		waitFor("the cart badge", () -> text(application.getBadgeView(), R.id.tv_num).equals("2"));

		// the stepper stops at the product's stock; the stand-in counts the 2 already in the cart
		View again = popup(detail, R.id.tv_car);
		// 39 presses, enough to reach the stock of 40; the stepper holds at 40 and toasts.
		for (int i = 2; i <= 40; i++)
			press(again.findViewById(R.id.btn_add));
		assertEquals("已达到库存上限!", ShadowToast.getTextOfLatestToast());
		assertEquals("40", text(again, R.id.tv_value));
		again.findViewById(R.id.btn_car_full).performClick();
		// 40 more on top of the 2 in the cart is over the stock, so the server refuses, the popup
		// stays open, and the count stays 2.
		waitFor("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(detail.buyPopup.isShowing());
		assertEquals("2", text(detail.carNum, R.id.tv_num));
	}
}
