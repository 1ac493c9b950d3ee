/*
 * Buys goods from the detail screen through the spec popup, which goes straight to a settlement of
 * that one item. The Checkout passed in the settlement's intent is read to check which item and
 * how many. A buyer who is not logged in is sent to login instead.
 */
package cc.quatavel.haohaitao.activity.good;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.SettlementActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.Checkout;
import cc.quatavel.haohaitao.define.GoodsArray;

/** Buy now from the goods detail screen: the spec popup, then the settlement of that one item. */
public class BuyNowJobTest extends GoodsScreenTest {

	@Test
	public void buyNowSettlesTheChosenItemAlone() {
		login();
		GoodsDetailActivity detail = open("6");
		View popup = popup(detail, R.id.btn_buy);
		// Spec 0 is product 601; one press raises the count to 2.
		chooseSpec(popup, 0);
		press(popup.findViewById(R.id.btn_add));
		popup.findViewById(R.id.btn_buy).performClick();

		SettlementActivity settlement = follow(detail, SettlementActivity.class);
		// Only the chosen item is in the checkout, not the cart's lines.
		Checkout checkout = (Checkout) settlement.getIntent().getSerializableExtra("cc.quatavel.haohaitaoorder.check");
		assertEquals(1, checkout.getGoodsArray().length);
		GoodsArray item = checkout.getGoodsArray()[0];
		assertEquals("澳洲深海鱼油胶囊 601 2", item.getGoodsName() + " " + item.getProductId() + " " + item.getNum());
	}

	@Test
	public void aLoggedOutBuyerIsSentToLogin() {
		// Without login, the buy button in the popup starts the login screen even before a spec is
		// chosen.
		GoodsDetailActivity detail = open("7");
		View popup = popup(detail, R.id.btn_buy);
		popup.findViewById(R.id.btn_buy).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
