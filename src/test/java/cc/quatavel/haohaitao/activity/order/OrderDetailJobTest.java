/*
 * Tests the order detail screen for orders in different states, opened from a list card or built
 * directly for an order id. buttons() reads the labels of the visible action buttons in a fixed
 * order, so what each state allows is checked as one string. open() returns once the detail has
 * loaded or any toast has appeared, so it also returns for an order the server no longer has. The
 * tests act through those buttons (confirm receipt, remind, cancel, delete) and then check the
 * reloaded screen or the server's order data.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.MyTabTest;

/** Order detail: its goods, consignee, amounts, state and logistics, and what its state allows. */
public class OrderDetailJobTest extends MyTabTest {

	/**
	 * The array order fixes the label order in the result; a button that is GONE or INVISIBLE is
	 * left out.
	 */
	private static List<String> buttons(OrderDetailActivity d) {
		List<String> shown = new ArrayList<>();
		for (Button b : new Button[] { d.aftersaleButton, d.cancelButton, d.noticeButton, d.payButton, d.goodsButton,
				d.logisticsButton, d.evaluationButton, d.spellProgressButton, d.deleteButton })
			if (b.getVisibility() == View.VISIBLE)
				shown.add(b.getText().toString());
		return shown;
	}

	private OrderDetailActivity open(String orderId) {
		OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
				new Intent().putExtra("cc.quatavel.haohaitaoorder.id", orderId)).setup().get();
		// Either a loaded detail or any toast ends the wait; a toast left from earlier would end
		// it too, which is why a test clears the toasts before reopening a deleted order.
		waitFor("the order detail", () -> d.orderDetail != null || ShadowToast.getTextOfLatestToast() != null);
		return d;
	}

	@Test
	public void receivingOrderFromItsCardShowsWhatWasBoughtAndWhereItIs() {
		OrderSilidingActivity orders = open(R.id.l_order_recive, OrderSilidingActivity.class);
		OrderListFragment receiving = OrderListJobTest.list(orders, ReceivingOrderFragment.class, 1);
		// The amount shown on the list card is kept to compare with the detail's price.
		String amount = texts(receiving.listView.getChildAt(0), R.id.tv_price).get(0);
		receiving.listView.getChildAt(0).findViewById(R.id.l_order).performClick();
		OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
		// The wait is on the latest logistics line, so the logistics data is in before the fields
		// below are read.
		waitFor("the latest logistics step", () -> detail.logistics1View.getText().toString().contains("快件已到达转运中心"));

		assertEquals("待收货", text(detail, R.id.tv_status));
		assertEquals("2024052001", text(detail, R.id.tv_no));
		assertEquals("张三", detail.nameView.getText().toString());
		assertEquals("北京市北京市朝阳区建国路1号", detail.addressView.getText().toString());
		assertEquals("[德国超薄纸尿裤 L码 54片 ]", texts(detail.goodsList, R.id.tv_name).toString());
		assertEquals(amount, detail.priceView.getText().toString());
		// A 待收货 order shows only the confirm-receipt and logistics buttons.
		assertEquals("[确认收货, 查看物流]", buttons(detail).toString());
		detail.findViewById(R.id.r_logsitics).performClick(); // the latest step's row opens the whole trace
		// The logistics screen is started for the same order id, 1001.
		assertEquals("1001", follow(detail, LogisticsActivity.class).getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));

		// The copy link puts the order number on the system clipboard, checked through
		// ClipboardManager.
		detail.findViewById(R.id.tv_copy).performClick();
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2024052001", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText().toString());

		// goodsButton is the confirm-receipt button; after the confirm dialog, a 已确认收货 dialog
		// comes up and the reload shows 已完成 with 评价 and 申请售后.
		detail.goodsButton.performClick();
		OrderListJobTest.confirm("确认已签收商品?\n\n确认后交易金额将支付到商家账户。");
		waitFor("the evaluate offer", () -> OrderListJobTest.dialogTitle().startsWith("已确认收货"));
		waitFor("the reloaded state", () -> detail.evaluationButton.getVisibility() == View.VISIBLE);
		assertEquals("已完成", detail.statusView.getText().toString());
		assertEquals("[申请售后, 查看物流, 评价]", buttons(detail).toString());
	}

	@Test
	public void toSendOrderOffersRemindAndCancelByService() {
		login();
		// Order 1003 is still to be sent: cancel only opens its confirmation dialog, which is left
		// unanswered here.
		OrderDetailActivity detail = open("1003");
		assertEquals("[取消, 提醒发货]", buttons(detail).toString());
		detail.cancelButton.performClick();
		assertEquals("确认取消订单?", OrderListJobTest.dialogTitle());

		detail.noticeButton.performClick();
		// After the reminder toast the screen reloads and the remind button ends up disabled.
		waitFor("the reminder", () -> "已提醒卖家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
		waitFor("the reloaded button", () -> !detail.noticeButton.isEnabled());
	}

	@Test
	public void unpaidOrderShowsItsStateGoodsAndPay() throws Exception {
		login();
		// buyNow places a fresh order with the user's token and returns the reply whose orderId is
		// opened.
		String orderId = OrderListJobTest.buyNow(application.getUserInfo().getToken()).get("orderId").getAsString();
		OrderDetailActivity detail = open(orderId);
		assertEquals("待付款", detail.statusView.getText().toString());
		assertEquals("[澳洲维生素C咀嚼片 500片 ]", texts(detail.goodsList, R.id.tv_name).toString());
		// Only the start of the list is pinned, since the pay button's label goes on after 立即付款;
		// the full list is the message if it fails.
		assertTrue(buttons(detail).toString(), buttons(detail).toString().startsWith("[取消, 立即付款 "));
	}

	@Test
	public void finishedOrderIsDeletedAndThenNoLongerFound() {
		login();
		// Deleting 1004 after its confirm dialog finishes the screen with RESULT_OK and removes
		// "1004" from the server's orders.
		OrderDetailActivity detail = open("1004");
		assertEquals("[申请售后, 查看物流, 删除]", buttons(detail).toString());
		detail.deleteButton.performClick();
		OrderListJobTest.confirm("是否删除?");
		waitFor("the deletion", () -> detail.isFinishing());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		assertTrue(!server.user(PHONE, "orders").contains("\"1004\""));

		// Cleared so that open() waits for the lookup's own toast rather than ending on 删除成功.
		ShadowToast.reset();
		OrderDetailActivity gone = open("1004");
		assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
		assertNull(gone.orderDetail);
		// With no detail loaded, the delete button starts nothing.
		gone.deleteButton.performClick();
		assertNull(shadowOf(gone).getNextStartedActivity());
	}

	@Test
	public void aFailedPullUpForRecommendedGoodsAsksForTheSamePageAgain() {
		login();
		OrderDetailActivity detail = open("1005"); // a group-buy order lists recommended goods
		// Two recommended goods make up the first load.
		waitFor("the recommended goods", () -> detail.items.size() == 2);
		new PullRefreshListener(detail).onPullUpToRefresh(detail.refreshListView); // the counter starts at 0
		waitFor("page 1", () -> "1".equals(server.lastRequest("mobileFightGroup!groupRecommend.do").get("page")));
		// retriedPullUp gets the pull-up and a reader of recommendPage; the following wait shows
		// the retry still asks for page 2, the page after the one loaded.
		retriedPullUp(() -> new PullRefreshListener(detail).onPullUpToRefresh(detail.refreshListView), () -> detail.recommendPage);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!groupRecommend.do").get("page")));
	}
}
