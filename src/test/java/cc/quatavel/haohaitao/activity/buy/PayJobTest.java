/*
 * Tests each cashier pay method against the pay plug-ins and the success screen. cashier() submits
 * a cart order for two of product 101 and returns the cashier it opens. A method row then starts
 * its pay screen, and answer() or follow() lets the plug-in reply. The test checks the toast or
 * dialog, whether the success screen opened, and the order status the server reports. The
 * plug-ins' pay results are static and shared by all tests, so a test that makes a payment succeed
 * resets that result in finally.
 */
package cc.quatavel.haohaitao.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.allinpay.appayassistex.APPayActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.alipay.AliPayActivity;
import cc.quatavel.haohaitao.activity.allinpay.AllinpayActivity;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.order.OrderSilidingActivity;
import cc.quatavel.haohaitao.activity.unionpay.UnionpayActivity;
import cc.quatavel.haohaitao.activity.weixinpay.PayActivity;
import cc.quatavel.haohaitao.wxapi.WXPayEntryActivity;

/** The cashier's pay methods against the pay stand-ins, and the pay success screen. */
public class PayJobTest extends BuyTest {

	/** An order of two face masks (213.00) submitted from the cart: the cashier it opens. */
	private PayMethedActivity cashier() throws Exception {
		View cart = cart("1", "101", "2");
		cart.findViewById(R.id.btn_submit).performClick();
		SettlementActivity settlement = follow(tabs, SettlementActivity.class);
		// The total fills in asynchronously, and submitting before it appears would be too early.
		waitFor("the order total", () -> !settlement.totalText.getText().toString().isEmpty());
		settlement.submitButton.performClick();
		return follow(settlement, PayMethedActivity.class);
	}

	private String orderStatus(PayMethedActivity cashier) throws Exception {
		String detail = post("mobileMember!orderDetail.do", "orderId", cashier.pay.getOrderId());
		// The greedy leading .* makes the last "status" field of a one-line reply win, and a reply
		// without one comes back unchanged.
		return detail.replaceAll(".*\"status\":\"([^\"]*)\".*", "$1");
	}

	@Test
	public void unionpayUnpaidLeavesTheOrderOpen() throws Exception {
		PayMethedActivity cashier = cashier();
		cashier.findViewById(R.id.r_yinlian).performClick();
		UnionpayActivity unionpay = follow(cashier, UnionpayActivity.class);
		// With the UnionPay result left at "fail", the plug-in answers with a failure.
		answer(unionpay, com.unionpay.uppay.PayActivity.class);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(unionpay.isFinishing());
		// A failure opens no success screen, and the order stays at status "0".
		assertNull(shadowOf(unionpay).getNextStartedActivity());
		assertEquals("0", orderStatus(cashier));
	}

	@Test
	public void paidByUnionpayShowsPaySuccess() throws Exception {
		PayMethedActivity cashier = cashier();
		// Set before the click so the plug-in opened next reports success; finally restores "fail"
		// for the other tests.
		UPPayAssistEx.setPayResult("success");
		try {
			cashier.findViewById(R.id.r_yinlian).performClick();
			UnionpayActivity unionpay = follow(cashier, UnionpayActivity.class);
			answer(unionpay, com.unionpay.uppay.PayActivity.class);
			PaySuccessActivity success = follow(unionpay, PaySuccessActivity.class);
			View screen = success.getWindow().getDecorView();
			// Joins method, order number and price into one string so a single assert shows all
			// three on failure.
			assertEquals("[银联支付, " + cashier.pay.getOrderSn() + ", 213.00]", "[" + texts(screen, R.id.tv_methed).get(0) + ", "
					+ texts(screen, R.id.tv_no).get(0) + ", " + texts(screen, R.id.tv_price).get(0) + "]");
			success.findViewById(R.id.btn_home).performClick();
			// Each follow reads the next screen the success screen started, so the three buttons
			// are checked in turn.
			follow(success, TabActivity.class);
			success.findViewById(R.id.rab_order).performClick();
			follow(success, OrderSilidingActivity.class);
			success.findViewById(R.id.rab_car).performClick();
			follow(success, CarActivity.class);
		} finally {
			UPPayAssistEx.setPayResult("fail");
		}
	}

	@Test
	public void alipayUnpaidSaysSo() throws Exception {
		PayMethedActivity cashier = cashier();
		cashier.findViewById(R.id.r_zhifubao).performClick();
		AliPayActivity alipay = follow(cashier, AliPayActivity.class);
		// The Alipay screen has no plug-in screen to answer, so the test waits for it to finish by
		// itself.
		waitFor("the Alipay answer", alipay::isFinishing);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(alipay).getNextStartedActivity());
	}

	@Test
	public void allinpayFromTheFourthRowUnpaidLeavesTheOrderOpen() throws Exception {
		PayMethedActivity cashier = cashier();
		// The r_kuaiqian row opens Allinpay, and its failure is shown in an alert dialog, not a
		// toast.
		cashier.findViewById(R.id.r_kuaiqian).performClick();
		AllinpayActivity allinpay = follow(cashier, AllinpayActivity.class);
		answer(allinpay, APPayActivity.class);
		assertEquals("支付失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(allinpay.isFinishing());
		assertEquals("0", orderStatus(cashier));
	}

	@Test
	public void wechatNeedsWechatInstalled() throws Exception {
		PayMethedActivity cashier = cashier();
		cashier.findViewById(R.id.r_weixin).performClick();
		assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
		// Without WeChat the cashier itself finishes after the toast.
		assertTrue(cashier.isFinishing());
	}

	@Rule
	public TemporaryFolder device = new TemporaryFolder();

	@Test
	public void wechatAnswersComeBackThroughItsEntryScreen() throws Exception {
		// Saved before the static field is changed, so finally can put the original back.
		File data = Environment.getDataDirectory();
		new File(device.getRoot(), "data/com.tencent.mm").mkdirs(); // WeChat is installed
		// getDataDirectory now returns the folder holding data/com.tencent.mm, so WeChat counts as
		// installed.
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", device.getRoot());
		try {
			PayMethedActivity cashier = cashier();
			cashier.findViewById(R.id.r_weixin).performClick();
			PayActivity wechat = follow(cashier, PayActivity.class);
			// WeChat answers through its entry screen; with the default failing result, that
			// screen toasts and finishes.
			WXPayEntryActivity entry = follow(wechat, WXPayEntryActivity.class);
			assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
			assertTrue(entry.isFinishing());
			assertEquals("0", orderStatus(cashier));

			// Result 0 means success, so the same path now reaches the success screen.
			WXAPIFactory.setPayResult(0);
			cashier.findViewById(R.id.r_weixin).performClick();
			PayActivity again = follow(cashier, PayActivity.class);
			WXPayEntryActivity paid = follow(again, WXPayEntryActivity.class);
			PaySuccessActivity success = follow(paid, PaySuccessActivity.class);
			assertEquals("微信支付", texts(success.getWindow().getDecorView(), R.id.tv_methed).get(0));
		} finally {
			// Restores the failing result and the data directory even if an assert failed.
			WXAPIFactory.setPayResult(BaseResp.ErrCode.ERR_COMM);
			ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data);
		}
	}
}
