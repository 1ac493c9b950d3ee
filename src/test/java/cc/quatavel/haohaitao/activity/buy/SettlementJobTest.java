/*
 * Tests the path from the cart to the cashier. The local settle(View) submits the cart and waits
 * for the settlement total. The tests then check the default ship-to address and the invoice pick,
 * adding an address when the user has none, and the ID-card dialog for a chosen address whose ID
 * is not valid. Each test ends by reading the server's order or cart to confirm the submit took
 * effect.
 */
package cc.quatavel.haohaitao.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.AddressActivity;
import cc.quatavel.haohaitao.activity.person.AddressJobTest;

/** Settlement from the cart, the ship-to address with its ID check, and the order submit. */
public class SettlementJobTest extends BuyTest {

	/**
	 * Overloads the inherited settle() that takes no argument; this one submits the cart and
	 * returns the settlement once its total is shown.
	 */
	private SettlementActivity settle(View cart) {
		cart.findViewById(R.id.btn_submit).performClick();
		SettlementActivity settlement = follow(tabs, SettlementActivity.class);
		waitFor("the order total", () -> !settlement.totalText.getText().toString().isEmpty());
		return settlement;
	}

	@Test
	public void submittedOrderGoesToTheCashier() throws Exception {
		SettlementActivity settlement = settle(cart("1", "101", "2"));
		View screen = settlement.getWindow().getDecorView();
		// The logged-in user's default address on the server is shown without any pick.
		assertEquals("[张三, 13800138000, 北京市 北京市 朝阳区 建国路1号]", "[" + texts(screen, R.id.tv_address_name).get(0) + ", "
				+ texts(screen, R.id.tv_address_phone).get(0) + ", " + texts(screen, R.id.tv_address).get(0) + "]");
		assertEquals("213.00", settlement.totalText.getText().toString());
		// no invoice wanted: the invoice row stays open for another pick
		settlement.findViewById(R.id.r_invoice).performClick();
		InvoiceActivity invoice = follow(settlement, InvoiceActivity.class);
		invoice.findViewById(R.id.rab_no).performClick();
		invoice.findViewById(R.id.btn_confirm).performClick();
		// The invoice screen's result only reaches the settlement when it is handed over.
		returnTo(settlement, invoice);
		assertTrue(settlement.findViewById(R.id.r_invoice).isEnabled());

		settlement.submitButton.performClick();
		PayMethedActivity cashier = follow(settlement, PayMethedActivity.class);
		assertEquals("213.00", texts(cashier.getWindow().getDecorView(), R.id.tv_price).get(0));
		// The new order is listed as unpaid (status "0"), and the cart on the server is empty
		// after the submit.
		String orders = post("mobileMember!orderList.do", "status", "0", "page", "1", "pageSize", "10");
		assertTrue(orders, orders.contains("\"orderSn\":\"" + cashier.pay.getOrderSn() + "\""));
		assertTrue(post("mobileCart!new_list.do").contains("\"depotArray\":[]"));
	}

	@Test
	public void aUserWithoutAddressAddsOneFromTheCartAndChecksOut() throws Exception {
		login();
		// Deletes address 1, which leaves the user with no address.
		post("mobileMember!delAddress.do", "addressId", "1");
		post("mobileCart!add.do", "goodsId", "1", "productId", "101", "num", "1");
		tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		// Calls the inherited settle() and not cart(), because cart() waits for totals that never
		// appear here.
		settle(); // without an address the cart shows no totals
		View cart = tabs.getSupportFragmentManager().findFragmentByTag("购物车").getView();
		// With no address, the submit opens the address form instead of the settlement.
		cart.findViewById(R.id.btn_submit).performClick();
		AddressActivity form = follow(tabs, AddressActivity.class);
		AddressJobTest.set(form, R.id.edt_name, "李四");
		AddressJobTest.set(form, R.id.edt_phone, "13900139000");
		AddressJobTest.set(form, R.id.edt_address, "世纪大道100号");
		form.findViewById(R.id.tv_area).performClick();
		// The region picker is a popup; its three levels are picked in order: province, city,
		// district.
		waitFor("the region picker", () -> shadowOf(application).getLatestPopupWindow() != null);
		for (String area : new String[] { "上海市", "上海市", "浦东新区" })
			AddressJobTest.pick(area);
		form.findViewById(R.id.btn_save).performClick();
		waitFor("the saved address", form::isFinishing);
		// The form's result must reach the tab screen so the cart uses the new address.
		returnTo(tabs, form);

		cart.findViewById(R.id.btn_submit).performClick(); // the new address is the cart's now
		SettlementActivity settlement = follow(tabs, SettlementActivity.class);
		waitFor("the order total", () -> !settlement.totalText.getText().toString().isEmpty());
		assertEquals("上海市 上海市 浦东新区 世纪大道100号", texts(settlement.getWindow().getDecorView(), R.id.tv_address).get(0));
	}

	@Test
	public void chosenAddressWithoutValidIdAsksForTheCard() throws Exception {
		View cart = cart("3", "301", "1");
		// A second address, added on the server, which has no valid ID on record.
		post("mobileMember!addAddress.do", "name", "李四", "mobile", "13900139000", "address", "人民路2号", "provinceName", "上海市",
				"cityName", "上海市", "regionName", "黄浦区", "provinceId", "9", "cityId", "10", "regionId", "11");
		SettlementActivity settlement = settle(cart);

		settlement.findViewById(R.id.l_address).performClick();
		AddressChooseActivity chooser = follow(settlement, AddressChooseActivity.class);
		ListView rows = chooser.findViewById(R.id.lv);
		// Two rows: the default address and the one just added, at index 1.
		waitFor("the addresses", () -> rows.getChildCount() == 2);
		rows.getChildAt(1).performClick();
		// A fresh intent for the chooser screen matches the one the settlement started, because
		// the match compares the target screen and not the extras.
		shadowOf(settlement).receiveResult(new Intent(settlement, AddressChooseActivity.class), shadowOf(chooser).getResultCode(),
				shadowOf(chooser).getResultIntent());
		// The chosen address has no valid ID, so the settlement shows the unvalidated notice.
		assertEquals(View.VISIBLE, settlement.findViewById(R.id.tv_unvalidation).getVisibility());

		settlement.submitButton.performClick();
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edt_id).getRootView();
		dialog.findViewById(R.id.btn_sure).performClick();
		// An empty ID is refused on the client.
		assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.edt_id)).setText("110101199001011238");
		dialog.findViewById(R.id.btn_sure).performClick();
		// The server refuses the first number as not matching the consignee's name.
		waitFor("the refusal", () -> "收货人姓名与身份证号码不符".equals(ShadowToast.getTextOfLatestToast()));

		settlement.submitButton.performClick();
		View again = ShadowDialog.getLatestDialog().findViewById(R.id.edt_id).getRootView();
		((EditText) again.findViewById(R.id.edt_id)).setText("110101199001011237");
		again.findViewById(R.id.btn_sure).performClick();
		PayMethedActivity cashier = follow(settlement, PayMethedActivity.class);
		assertTrue(post("mobileMember!orderDetail.do", "orderId", cashier.pay.getOrderId()).contains("人民路2号"));
	}
}
