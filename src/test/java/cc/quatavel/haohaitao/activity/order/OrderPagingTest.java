/*
 * Checks paging of the all-orders list: a first page of ten, a pull-up that appends the next page,
 * and a failed pull-up that asks for the same page again.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.MyTabTest;

/** My orders: the list comes ten orders a page, the next page on pulling up. */
public class OrderPagingTest extends MyTabTest {

	@Test
	public void pullingUpAddsTheSecondPage() throws Exception {
		login();
		// The user starts with five orders, so ten more make 15: page one shows ten, and the
		// pull-up adds the other five, the last being 2024050104 at index 14.
		for (int i = 0; i < 10; i++)
			OrderListJobTest.buyNow(application.getUserInfo().getToken());
		OrderSilidingActivity orders = open(R.id.r_order, OrderSilidingActivity.class);
		OrderListFragment all = OrderListJobTest.list(orders, AllOrderFragment.class, 10); // the first page

		new OrderRefreshListener(all).onPullUpToRefresh(all.refreshListView); // what the pull-up gesture calls
		waitFor("the second page", () -> all.orders.size() == 15);
		assertEquals("2024050104", all.orders.get(14).getOrderSn());
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		OrderSilidingActivity orders = open(R.id.r_order, OrderSilidingActivity.class);
		OrderListFragment all = OrderListJobTest.list(orders, AllOrderFragment.class, 5);
		// pageNumber is what retriedPullUp reads; the last orderList request must then ask for
		// page 2.
		retriedPullUp(() -> new OrderRefreshListener(all).onPullUpToRefresh(all.refreshListView), () -> all.pageNumber);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileMember!orderList.do").get("page")));
	}
}
