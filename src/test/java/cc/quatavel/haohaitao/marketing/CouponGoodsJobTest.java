/*
 * Logs in and follows a coupondetail link for couponId 4 through UrlNavigator from the home tab.
 * It then buys the coupon's goods: the buy button opens the coupon settlement, whose submit goes
 * on to the payment method screen. The order is made by createSpecialOrder, whose valueId must be
 * the coupon id.
 */
package cc.quatavel.haohaitao.marketing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.util.UrlNavigator;
import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;

/** A coupon's goods page from its site link, bought through its own settlement (createSpecialOrder). */
public class CouponGoodsJobTest extends ShopTest {

	@Test
	public void couponGoodsLinkBuysThroughItsSettlement() {
		login();
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		UrlNavigator.openUrl(application.getMobileUrl() + "coupondetail.html?couponId=4", tabs);
		CouponsGoodDetailActivity coupon = follow(tabs, CouponsGoodDetailActivity.class);
		// detail is set once the coupon reply arrives; the name is read only after that.
		waitFor("the coupon", () -> coupon.detail != null);
		assertEquals("50元美妆购物券", coupon.nameText.getText().toString());

		coupon.findViewById(R.id.btn_buy).performClick();
		CouponsSettlementActivity settle = follow(coupon, CouponsSettlementActivity.class);
		settle.findViewById(R.id.btn_submit).performClick();
		follow(settle, PayMethedActivity.class);
		assertEquals("4", server.lastRequest("mobileOrder!createSpecialOrder.do").get("valueId"));
	}
}
