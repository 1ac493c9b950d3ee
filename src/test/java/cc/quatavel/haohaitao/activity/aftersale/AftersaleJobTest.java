/*
 * Robolectric tests of the after-sale flow, driven through the screens and checked against the
 * records ShopServer keeps for the test account. The list screen shows the account's orders, and
 * each goods row opens an application form. The progress screen lists applications, which can then
 * be viewed, cancelled or followed by a return waybill. The helpers find a row by order number,
 * open the two list screens and wait for their first load, and read stored applications newest
 * first.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.MyTabTest;

/** After-sale: apply for a goods of an order with a photo, follow the progress, send back or cancel. */
public class AftersaleJobTest extends MyTabTest {

	/** The goods row of the order with this number on the after-sale list. */
	private static View goodsOf(AftersaleListActivity list, String orderSn) {
		// Steps through adapter positions instead of child views, because children exist only for
		// laid-out rows; idling after setSelection lets the layout happen before the search.
		for (int at = 0; at < list.listWidget.getCount(); at++) {
			list.listWidget.setSelection(at); // only the rows on screen have views
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < list.listWidget.getChildCount(); i++) {
				View row = list.listWidget.getChildAt(i);
				// A row matches when any tv_no text under it equals the order number; the row's
				// goods part is returned so its after-sale button can be pressed.
				if (texts(row, R.id.tv_no).contains(orderSn))
					return row.findViewById(R.id.l_good);
			}
		}
		// An order number found in no row fails the test with that number as the message.
		throw new AssertionError(orderSn);
	}

	/** The progress screen; its rows are the applications, newest first. */
	private AftersaleProgressAcitivty progress(AftersaleListActivity list) {
		// The expected row count is read from the server before opening, so the wait ends only
		// once every stored application has a row.
		int rows = JsonParser.parseString(server.user(PHONE, "afterSales")).getAsJsonArray().size();
		list.findViewById(R.id.btn_progress).performClick();
		AftersaleProgressAcitivty progress = follow(list, AftersaleProgressAcitivty.class);
		settle();
		waitFor("the applications", () -> progress.listWidget.getChildCount() == rows);
		return progress;
	}

	private AftersaleListActivity openList() {
		AftersaleListActivity list = open(R.id.r_sale, AftersaleListActivity.class);
		settle();
		// Both the five orders and at least one row view must exist, because goodsOf searches
		// laid-out children.
		waitFor("the orders", () -> list.orders.size() == 5 && list.listWidget.getChildCount() > 0);
		return list;
	}

	/** The application made last but index. */
	private JsonObject afterSale(int index) {
		com.google.gson.JsonArray all = JsonParser.parseString(server.user(PHONE, "afterSales")).getAsJsonArray();
		// Applications are stored oldest first, so index 0 maps to the last element: with 3
		// stored, afterSale(0) reads element 2 and afterSale(1) reads element 1.
		return all.get(all.size() - 1 - index).getAsJsonObject();
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		AftersaleListActivity list = openList();
		// The first pull-up fails and the page counter must fall back; the retry must then reach
		// the server as page 2 rather than 3, proving the failed page was given back.
		retriedPullUp(() -> new AftersaleListRefreshListener(list).onPullUpToRefresh(list.listView), () -> list.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileAfterSales!orderList.do").get("page")));

		AftersaleProgressAcitivty progress = progress(list);
		// The progress screen's first load must end first, so the pull-up starts from page 1 with
		// no refresh in flight.
		waitFor("the first page", () -> !progress.listView.isPullRefreshing());
		retriedPullUp(() -> new AftersaleProgressRefreshListener(progress).onPullUpToRefresh(progress.listView), () -> progress.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileAfterSales!afterSalesList.do").get("page")));
	}

	@Test
	public void exchangeWithAPhotoIsAppliedForThenSentBack() throws Exception {
		AftersaleListActivity list = openList();
		goodsOf(list, "2024052001").findViewById(R.id.btn_aftersale).performClick();
		AftersaleActivity apply = follow(list, AftersaleActivity.class);
		assertEquals("德国超薄纸尿裤 L码 54片 ", ((TextView) apply.findViewById(R.id.tv_name)).getText().toString());

		// a photo from the album, cropped by the system and uploaded
		byte[] picture;
		// The same image bytes serve both as the picked album file and as the crop output.
		try (InputStream in = getClass().getResourceAsStream("/shopstub/img/avatar.png")) {
			picture = in.readAllBytes();
		}
		apply.findViewById(R.id.img1).performClick();
		dialogWith(R.id.cbx_album).findViewById(R.id.cbx_album).performClick();
		Intent album = started(apply, "the album", next -> Intent.ACTION_GET_CONTENT.equals(next.getAction()));
		File picked = new File(apply.getCacheDir(), "picked.png");
		Files.write(picked.toPath(), picture);
		// Answering the album request with a file URI makes the form start a system crop next.
		shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = started(apply, "the crop", next -> "com.android.camera.action.CROP".equals(next.getAction()));
		// No crop runs; the picture is written to the output URI the form asked for, and RESULT_OK
		// then makes the form upload it, which fills url1.
		Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
		shadowOf(apply).receiveResult(crop, Activity.RESULT_OK, new Intent());
		waitFor("the upload", () -> !apply.url1.isEmpty());

		// the line of 2 can be returned whole
		assertEquals("2", ((TextView) apply.findViewById(R.id.tv_max_num)).getText().toString());
		View more = apply.numberSelector.findViewById(R.id.btn_add);
		// The add button is driven by raw touch down and up events, raising the quantity to 2, the
		// maximum shown.
		more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

		apply.findViewById(R.id.rab_good_change).performClick();
		apply.findViewById(R.id.rab_receipt_yse).performClick();
		((EditText) apply.findViewById(R.id.edt_describe)).setText("尺码不合适");
		apply.findViewById(R.id.btn_next).performClick();
		// The form finishes only after the server accepts the application. The stored record then
		// shows type code 2, receipt flag 1, quantity 2 and the uploaded image URL.
		waitFor("the application", () -> apply.isFinishing());
		assertEquals("申请已通过，请寄回商品", ShadowToast.getTextOfLatestToast());
		JsonObject applied = afterSale(0);
		assertEquals("2", applied.get("typeCode").getAsString());
		assertEquals("尺码不合适", applied.get("applyReason").getAsString());
		assertEquals("1", applied.get("isReceipt").getAsString());
		assertEquals(2, applied.get("num").getAsInt());
		assertEquals(apply.url1, applied.getAsJsonArray("images").get(0).getAsString());

		AftersaleProgressAcitivty progress = progress(list);
		View row = progress.listWidget.getChildAt(0);
		// Row 0 is the newest application; texts() returns a list, so the brackets in the expected
		// strings come from List.toString.
		assertEquals("[审核通过]", texts(row, R.id.tv_status).toString());
		assertEquals("[换货]", texts(row, R.id.tv_type).toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.btn_cancel).getVisibility());
		row.findViewById(R.id.btn_view).performClick();
		// The view button opens a dialog; dialogWith takes the newest showing dialog that holds
		// tv_reason, and the wait also covers the reply that fills the reason in.
		waitFor("the detail", () -> dialogWith(R.id.tv_reason) != null
				&& "尺码不合适".equals(((TextView) dialogWith(R.id.tv_reason).findViewById(R.id.tv_reason)).getText().toString()));

		row.findViewById(R.id.btn_logistics).performClick();
		AftersaleReturnActivity back = follow(progress, AftersaleReturnActivity.class);
		((EditText) back.findViewById(R.id.edt_logi_code)).setText("sf");
		((EditText) back.findViewById(R.id.edt_logi_no)).setText("SF5550001");
		back.findViewById(R.id.btn_submit).performClick();
		waitFor("the return waybill", () -> back.isFinishing());
		// Submitting a carrier code and waybill number finishes the return screen and moves the
		// stored status code to 2.
		assertEquals("2", afterSale(0).get("statusCode").getAsString());
	}

	@Test
	public void anApplicationIsCancelledAndItsMistakesAreRefused() {
		AftersaleListActivity list = openList();
		goodsOf(list, "2024052503").findViewById(R.id.btn_aftersale).performClick();
		AftersaleActivity apply = follow(list, AftersaleActivity.class);
		// An empty description is refused with a toast, and the form stays open.
		apply.findViewById(R.id.btn_next).performClick();
		assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
		assertTrue(!apply.isFinishing());

		((EditText) apply.findViewById(R.id.edt_describe)).setText("包装破损");
		apply.findViewById(R.id.btn_next).performClick();
		waitFor("the application", () -> apply.isFinishing());

		// the same goods applied for again (a second form opened before the list reloaded)
		goodsOf(list, "2024052503").findViewById(R.id.btn_aftersale).performClick();
		AftersaleActivity again = follow(list, AftersaleActivity.class);
		((EditText) again.findViewById(R.id.edt_describe)).setText("包装破损");
		again.findViewById(R.id.btn_next).performClick();
		waitFor("the refusal", () -> "该商品已申请售后".equals(ShadowToast.getTextOfLatestToast()));
		// After the server's refusal the next button is enabled again and the form stays open.
		assertTrue(again.nextButton.isEnabled() && !again.isFinishing());

		AftersaleProgressAcitivty progress = progress(list);
		progress.listWidget.getChildAt(0).findViewById(R.id.btn_cancel).performClick();
		// The cancel button first shows a common confirmation dialog; only its confirm button
		// sends the cancellation.
		Dialog ask = dialogWith(R.id.tv_common_dlg_title);
		assertEquals("确定要取消售后申请吗？", ((TextView) ask.findViewById(R.id.tv_common_dlg_title)).getText().toString());
		ask.findViewById(R.id.btn_confirm).performClick();
		waitFor("the cancellation", () -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
		// settle() lets the delayed pull-to-refresh run, so the list reloads. After that, the
		// cancelled row shows its revoked status and hides its cancel button.
		settle();
		waitFor("the reloaded progress", () -> texts(progress.listWidget, R.id.tv_status).contains("已撤销"));
		assertEquals(View.GONE, progress.listWidget.getChildAt(0).findViewById(R.id.btn_cancel).getVisibility());
	}
}
