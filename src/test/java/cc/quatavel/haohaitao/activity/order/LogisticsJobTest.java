/*
 * Checks the logistics screen from two directions. Reached from the detail of a shipped order, it
 * shows the carrier, the waybill and two trace steps, newest first. Opened directly for an order
 * without a waybill, or for an id the server doesn't know, it hides the trace layout and shows the
 * notice instead.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;

/** Logistics tracking: carrier, waybill and the trace of an order. */
public class LogisticsJobTest extends ShopTest {

	@Test
	public void viewLogisticsFromTheOrderDetailShowsTheTrace() {
		login();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
				new Intent().putExtra("cc.quatavel.haohaitaoorder.id", "1001")).setup().get();
		waitFor("the order detail", () -> detail.orderDetail != null);
		detail.logisticsButton.performClick();
		LogisticsActivity logistics = follow(detail, LogisticsActivity.class);
		// Two rows exist only after the trace reply arrives, so the wait keys on the child count.
		waitFor("the trace", () -> logistics.logisticsList.getChildCount() == 2);

		assertEquals("顺丰速运", logistics.logisticsTypeView.getText().toString());
		assertEquals("SF1234567890", logistics.logisticsNoView.getText().toString());
		assertEquals("[快件已到达转运中心，正在发往目的地, 【德国直邮仓】您的包裹已出库，顺丰速运已揽件]",
				texts(logistics.logisticsList, R.id.tv_info).toString());
		assertEquals("[2024-05-21, 2024-05-21]", texts(logistics.logisticsList, R.id.tv_year).toString());
	}

	@Test
	public void noWaybillOrAFailedDetailShowTheNotice() {
		login();
		// Both ids must end the same way: no trace layout, only the notice.
		for (String orderId : new String[] { "1003", "9999" }) { // not shipped yet; no such order
			LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
					new Intent().putExtra("cc.quatavel.haohaitaoorder.id", orderId)).setup().get();
			waitFor("the notice", () -> logistics.noticeView.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, logistics.logisticsLayout.getVisibility());
			assertEquals("暂无物流信息", logistics.noticeView.getText().toString());
		}
	}
}
