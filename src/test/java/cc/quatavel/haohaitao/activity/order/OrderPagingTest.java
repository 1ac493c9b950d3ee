package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;


import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

/** J18 my orders: the list comes ten orders a page, the next page on pulling up. */
public class OrderPagingTest extends ShopTest {

	@Test
	public void pullingUpAddsTheSecondPage() throws Exception {
		login();
		for (int i = 0; i < 10; i++)
			OrderListJobTest.buyNow(application.getUserInfo().getToken());
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((FragmentTabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		shadowOf(Looper.getMainLooper()).idle();
		tabs.findViewById(R.id.r_order).performClick();
		OrderSilidingActivity orders = follow(tabs, OrderSilidingActivity.class);
		settle();
		AllOrderFragment all = (AllOrderFragment) orders.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof AllOrderFragment).findFirst().get();
		waitFor("the first page", () -> all.orders.size() == 10);

		new OrderRefreshListener(all).onPullUpToRefresh(all.refreshListView); // what the pull-up gesture calls
		waitFor("the second page", () -> all.orders.size() == 15);
		assertEquals("2024050104", all.orders.get(14).getOrderSn());
	}
}
