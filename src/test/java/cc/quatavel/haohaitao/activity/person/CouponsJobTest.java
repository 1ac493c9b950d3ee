/*
 * Tests 我的 → 优惠券: the user's unused coupons and the coupons still to claim, plus CouponsActivity,
 * which shows the same two lists on one screen. coupons() opens the sliding screen, keeps its two
 * fragments in fields and waits for one coupon in each list's start state and two to claim.
 * Claiming moves a coupon from the second list to the first, a coupon already claimed is refused,
 * and a failed pull-up on each list asks for the same page again.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;

/** My coupons (未使用) and the coupon centre (未领取), from 我的 → 优惠券. */
public class CouponsJobTest extends MyTabTest {
	/**
	 * Set by coupons() from fragment 0; each test that reads it calls coupons() first.
	 */
	private UnusedCouponsFragment unused;
	/**
	 * Set by coupons() from fragment 1.
	 */
	private ReceivableCouponsFragment centre;

	private void coupons() {
		CouponsSilidingActivity screen = open(R.id.r_coupon, CouponsSilidingActivity.class);
		unused = (UnusedCouponsFragment) screen.getSupportFragmentManager().getFragments().get(0);
		centre = (ReceivableCouponsFragment) screen.getSupportFragmentManager().getFragments().get(1);
		ticking("both lists", () -> unused.coupons.size() == 1 && centre.coupons.size() == 2);
	}

	@Test
	public void aClaimedCouponMovesToMine() {
		coupons();
		assertEquals("[10.00]", texts(unused.listView, R.id.tv_value).toString());
		assertEquals("[德国母婴海外店, 满99.00, 2030-12-31]", "[" + texts(unused.listView, R.id.tv_store).get(0) + ", 满"
				+ texts(unused.listView, R.id.tv_good_price).get(0) + ", " + texts(unused.listView, R.id.tv_date).get(0) + "]");
		assertEquals("[20.00, 15.00]", texts(centre.listView, R.id.tv_value).toString());

		// Clicking the first row claims the 20.00 coupon: mine becomes 10.00 and 20.00, and only
		// 澳洲健康直营店's coupon is left to claim.
		centre.listView.getChildAt(0).performClick();
		ticking("both lists again", () -> unused.coupons.size() == 2 && centre.coupons.size() == 1);
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[10.00, 20.00]", texts(unused.listView, R.id.tv_value).toString());
		assertEquals("[澳洲健康直营店]", texts(centre.listView, R.id.tv_store).toString());
	}

	@Test
	public void aCouponClaimedElsewhereIsRefused() throws Exception {
		coupons();
		post("mobileMember!getCoupon.do", "couponId", "1"); // claimed on another device meanwhile
		centre.listView.getChildAt(0).performClick();
		ticking("the refusal", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
		// The refused coupon stays in the list, which still holds two.
		assertEquals(2, centre.coupons.size());
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		coupons();
		// couponType "0" marks requests for the user's coupons, "1" those for coupons to claim;
		// each list must ask for page 2 again.
		retriedPullUp(() -> new UnusedCouponsRefreshListener(unused).onPullUpToRefresh(unused.refreshListView), () -> unused.pageIndex);
		waitFor("page 2 of mine", () -> "0".equals(server.lastRequest("mobileMember!myCoupons.do").get("couponType"))
				&& "2".equals(server.lastRequest("mobileMember!myCoupons.do").get("page")));
		retriedPullUp(() -> new ReceivableRefreshListener(centre).onPullUpToRefresh(centre.refreshListView), () -> centre.pageIndex);
		waitFor("page 2 of the centre", () -> "1".equals(server.lastRequest("mobileMember!myCoupons.do").get("couponType"))
				&& "2".equals(server.lastRequest("mobileMember!myCoupons.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnTheLinkedCouponsScreenAsksForTheSamePageAgain() {
		login(); // the screen that a userCenter/coupon.html link opens
		CouponsActivity screen = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		ticking("both lists", () -> screen.availableCoupons.size() == 1 && screen.toReceiveCoupons.size() == 2);
		// The one-screen variant is checked the same way, type 0 first and then type 1.
		retriedPullUp(() -> new CouponListRefreshListener(screen).onPullUpToRefresh(screen.availableRefreshList), () -> screen.toReceivePage);
		waitFor("page 2 of type 0", () -> "0".equals(server.lastRequest("mobileMember!myCoupons.do").get("couponType"))
				&& "2".equals(server.lastRequest("mobileMember!myCoupons.do").get("page")));
		retriedPullUp(() -> new CouponRecordRefreshListener(screen).onPullUpToRefresh(screen.toReceiveRefreshList), () -> screen.availablePage);
		waitFor("page 2 of type 1", () -> "1".equals(server.lastRequest("mobileMember!myCoupons.do").get("couponType"))
				&& "2".equals(server.lastRequest("mobileMember!myCoupons.do").get("page")));
	}
}
