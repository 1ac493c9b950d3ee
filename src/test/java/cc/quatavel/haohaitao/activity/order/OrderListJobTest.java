/*
 * Drives the order screens reached from 我的. The badges there open OrderSilidingActivity on a
 * status tab; its fragments are the order lists by status, and each card's buttons confirm
 * receipt, pay, remind shipment or delete. The static helpers are shared with the other order
 * tests: list waits for a tab's first page, dialogTitle and confirm read and accept the common
 * dialog, and buyNow makes an unpaid order through the server API. order reads an order back from
 * the server's stored user data to see what an action changed.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.MyTabTest;
import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.define.Constant.ReturnOrderStatus;
import cc.quatavel.haohaitao.define.Pay;

/** My orders: from 我的 to the order lists by status, and the actions on an order card. */
public class OrderListJobTest extends MyTabTest {

	/** Opens 我的 and taps one of its order entries. */
	private OrderSilidingActivity openOrders(int entry) {
		myTab();
		// The evaluation badge becomes visible once the counts have loaded, so the tap happens
		// only after that.
		waitFor("the order counts on 我的", () -> tabs.findViewById(R.id.tv_order_evaluation).getVisibility() == View.VISIBLE);
		tabs.findViewById(entry).performClick();
		return follow(tabs, OrderSilidingActivity.class);
	}

	/** The list of this class on the orders screen, once its first page has arrived. */
	static OrderListFragment list(OrderSilidingActivity orders, Class<? extends OrderListFragment> type, int rows) {
		settle(); // the list's delayed pull-to-refresh
		// The fragment is found by its class; rows is the exact number of orders expected, and at
		// least one laid-out row is required as well, so callers can use getChildAt(0).
		for (Fragment f : orders.getSupportFragmentManager().getFragments())
			if (type.isInstance(f)) {
				OrderListFragment list = (OrderListFragment) f;
				waitFor("the orders", () -> list.orders.size() == rows && list.listView.getChildCount() > 0);
				return list;
			}
		// No fragment of that class exists: the test fails, naming the class.
		throw new AssertionError(type.getSimpleName());
	}

	static String dialogTitle() {
		Dialog d = dialogWith(R.id.tv_common_dlg_title); // progress dialogs come and go around it
		// An empty string stands for no dialog, so waits that compare titles keep polling instead
		// of failing on null.
		return d == null ? "" : ((TextView) d.findViewById(R.id.tv_common_dlg_title)).getText().toString();
	}

	static void confirm(String title) {
		assertEquals(title, dialogTitle());
		dialogWith(R.id.tv_common_dlg_title).findViewById(R.id.btn_confirm).performClick();
	}

	/**
	 * Scans the user's stored orders by id and returns null when none matches, which is how a
	 * deletion is checked.
	 */
	private JsonObject order(String orderId) {
		for (com.google.gson.JsonElement o : JsonParser.parseString(server.user(PHONE, "orders")).getAsJsonArray())
			if (o.getAsJsonObject().get("orderId").getAsString().equals(orderId))
				return o.getAsJsonObject();
		return null;
	}

	/** An unpaid order of one piece of goods 5, made as the app's buy-now and checkout make it. */
	static JsonObject buyNow(String token) throws Exception {
		// Two calls in order: buy-now returns a depotJson, which create-order takes back unchanged
		// along with consignee fields. The second reply is returned, and callers read orderId and
		// orderPrice from it.
		JsonObject buyNow = json(postAs(token, "mobileCart!new_buynow.do", "goodsId", "5", "productId", "501", "num", "1"));
		return json(postAs(token, "mobileOrder!new_createOrder.do", "depotJson", buyNow.get("depotJson").toString(),
				"shipName", "张三", "shipMobile", PHONE, "shipAddr", "建国路1号"));
	}

	private static JsonObject json(String reply) {
		return JsonParser.parseString(reply).getAsJsonObject();
	}

	@Test
	public void countsOnMyOpenTheReceivingListWhereReceiptIsConfirmed() {
		login();
		OrderSilidingActivity orders = openOrders(R.id.l_order_recive);
		// Each of these badges must read 1, while the pay badge stays hidden because there is no
		// unpaid order.
		for (int badge : new int[] { R.id.tv_order_send, R.id.tv_order_recive, R.id.tv_order_evaluation })
			waitFor("the count", () -> "1".equals(((TextView) tabs.findViewById(badge)).getText().toString()));
		assertEquals(View.GONE, tabs.findViewById(R.id.tv_order_pay).getVisibility());
		OrderListFragment receiving = list(orders, ReceivingOrderFragment.class, 1);
		View card = receiving.listView.getChildAt(0);
		assertEquals("待收货", texts(card, R.id.tv_order_status).get(0));
		assertEquals("[德国超薄纸尿裤 L码 54片 ]", texts(card, R.id.tv_name).toString());

		card.findViewById(R.id.btn_goods).performClick();
		confirm("确认已签收商品?\n\n确认后交易金额将支付到商家账户。");
		waitFor("the evaluate offer", () -> dialogTitle().equals("已确认收货!\n\n快快给您买的商品一个评价吧!"));
		// Confirming receipt moves order 1001 to the to-evaluate status code.
		assertEquals(ReturnOrderStatus.TOEVALUATION.getCode(), order("1001").get("status").getAsString());
	}

	@Test
	public void mergedPaymentOfTheSelectedUnpaidOrderOpensThePayMethods() throws Exception {
		login();
		JsonObject made = buyNow(application.getUserInfo().getToken());
		OrderSilidingActivity orders = openOrders(R.id.l_order_pay);
		OrderListFragment unpaid = list(orders, NewOrderFragment.class, 1);
		View card = unpaid.listView.getChildAt(0);
		// Paying from the card opens the pay methods for that order alone, at its order price.
		card.findViewById(R.id.btn_pay).performClick();
		Pay alone = (Pay) follow(orders, PayMethedActivity.class).getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
		assertEquals(made.get("orderPrice").getAsString(), alone.getPrice());

		// Ticking the card selects it, and the merged pay button counts the selection.
		card.findViewById(R.id.cbx_store).performClick();
		assertEquals("立即支付(1)", ((TextView) unpaid.getView().findViewById(R.id.btn_all_pay)).getText().toString());
		unpaid.getView().findViewById(R.id.btn_all_pay).performClick();
		PayMethedActivity payment = follow(orders, PayMethedActivity.class);
		Pay pay = (Pay) payment.getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
		assertEquals(made.get("orderPrice").getAsString(), pay.getPrice());

		// paid meanwhile elsewhere: the merge is refused and nothing opens
		assertTrue(server.notifyPaid(pay.getOrderSn()));
		// The order is now paid on the server only and is still selected in the list, so the
		// second merge tap is refused by the server's reply.
		unpaid.getView().findViewById(R.id.btn_all_pay).performClick();
		waitFor("the refusal", () -> "没有可支付的订单".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(orders).getNextStartedActivity());
	}

	@Test
	public void remindShipmentOnceADayAndDeleteAFinishedOrder() {
		login();
		OrderSilidingActivity orders = openOrders(R.id.l_order_send);
		OrderListFragment toSend = list(orders, ToSendOrderFragment.class, 1);
		View remind = toSend.listView.getChildAt(0).findViewById(R.id.btn_send);
		remind.performClick();
		waitFor("the reminder", () -> "已提醒卖家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
		// The reminder is recorded on the stored order as remindTime.
		assertTrue(order("1003").has("remindTime"));
		// Running the main looper 1.1 s ahead lets any delayed work finish; the remind button must
		// still be disabled afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(remind.isEnabled());

		((android.view.ViewGroup) orders.findViewById(R.id.hsv_content)).getChildAt(0).performClick(); // 全部
		// The 全部 tab shows all five orders of the account.
		OrderListFragment all = list(orders, AllOrderFragment.class, 5);
		all.listView.setSelection(4); // scrolled down to the oldest order, the finished one
		shadowOf(Looper.getMainLooper()).idle();
		// After scrolling, the last visible child is the oldest, finished order.
		View finished = all.listView.getChildAt(all.listView.getChildCount() - 1);
		assertEquals("[澳洲深海鱼油胶囊 ]", texts(finished, R.id.tv_name).toString());
		finished.findViewById(R.id.btn_delete).performClick();
		confirm("是否删除?");
		waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(order("1004"));

		// paged tab by tab to 待评价 and back, 全部 shows its kept list again
		android.view.ViewGroup pages = orders.findViewById(R.id.hsv_content);
		// Pages out to tab 4 and back to tab 0 one step at a time, settling after each; the 全部
		// fragment's view must still be attached at the end.
		for (int page : new int[] { 1, 2, 3, 4, 3, 2, 1, 0 }) {
			pages.getChildAt(page).performClick();
			settle();
		}
		assertNotNull(all.getView().getParent());
	}
}
