/*
 * Drives the order-evaluation flow end to end under Robolectric, from the 待评价 list to the store
 * rating screen and then one goods comment screen per item, and checks what the stub server holds
 * afterwards. addPhoto plays the album app and the system crop screen itself. It answers the two
 * intents the goods screen starts and writes the picture bytes to the files those intents point
 * at. While each goods screen is in front, the store screen is paused and stopped, and it is
 * brought back once that goods screen finishes. The other tests fill every photo slot, and cover a
 * refused rating and input the screens ask for.
 */
package cc.quatavel.haohaitao.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.good.ImageViewActivity;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.activity.person.MyTabTest;

/** Evaluate an order: rate the store, then comment each goods with stars, text and a photo. */
public class EvaluationJobTest extends MyTabTest {

	/** The user picks a picture from the album and the system crop screen writes it out. */
	private void addPhoto(OrderGoodEvaluationActivity good, byte[] picture) throws Exception {
		// The upload is judged done only by the toast text, so the toast is cleared first;
		// otherwise the 上传成功 toast from an earlier photo would end the wait at once.
		ShadowToast.reset();
		// The adapter row at the last index of uploadEntities is used as the add slot; clicking
		// its image opens a dialog whose album option is chosen next.
		good.photoAdapter.getView(good.uploadEntities.size() - 1, null, null).findViewById(R.id.img_upload).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cbx_album).performClick();
		// Any started intent is accepted here; the next assertion pins its action to
		// ACTION_GET_CONTENT.
		Intent album = started(good, "the album", next -> true);
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		// The picture is written into the activity's cache dir and handed back as a file Uri, as
		// an album app's result would carry it.
		File picked = new File(good.getCacheDir(), "picked.png");
		Files.write(picked.toPath(), picture);
		shadowOf(good).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = started(good, "the crop", next -> true);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop intent names its output file through EXTRA_OUTPUT; the test writes the picture
		// there itself, so the screen finds a cropped file when the empty RESULT_OK intent
		// arrives.
		Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
		shadowOf(good).receiveResult(crop, Activity.RESULT_OK, new Intent());
		waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void toEvaluateOrderIsRatedAndItsGoodsCommentedWithAPhoto() throws Exception {
		// The 待评价 list is expected to hold one order, whose evaluate button opens the store rating
		// screen.
		OrderSilidingActivity orders = open(R.id.l_order_evaluation, OrderSilidingActivity.class);
		OrderListFragment toEvaluate = OrderListJobTest.list(orders, EvaluatedOrderFragment.class, 1);
		toEvaluate.listView.getChildAt(0).findViewById(R.id.btn_evaluation).performClick();
		Intent storeIntent = started(orders, OrderStoreEvaluationActivity.class);
		// The store screen is built from the very intent the list started, so it carries that
		// order's extras.
		ActivityController<OrderStoreEvaluationActivity> storeScreen = Robolectric.buildActivity(OrderStoreEvaluationActivity.class, storeIntent).setup();
		OrderStoreEvaluationActivity store = storeScreen.get();
		// itemAdapter stays null until the order's goods have loaded, so the item rows are read
		// only after it is set.
		waitFor("the order's goods", () -> store.itemAdapter != null);
		assertEquals("[日本保湿面膜 30片装 , 韩国气垫BB霜 15g ]", texts(store.itemList, R.id.tv_name).toString());

		// Three ratings of 5, 4 and 3 stars; once 评价成功 shows, the store rating block is hidden but
		// the screen stays open for the goods comments.
		store.attitudeRating.setRating(5);
		store.conformRating.setRating(4);
		store.logisticsRating.setRating(3);
		store.submitButton.performClick();
		waitFor("the store rating", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, store.storeEvaluationLayout.getVisibility());

		// The same avatar.png bytes serve as the uploaded photo and, at the end, as the length the
		// served photo must match.
		byte[] picture;
		try (InputStream in = getClass().getResourceAsStream("/shopstub/img/avatar.png")) {
			picture = in.readAllBytes();
		}
		// One pass per goods row: the first gets 5 stars, a text and a photo, the second 2 stars
		// and a text only.
		for (int i = 0; i < 2; i++) {
			ShadowToast.reset();
			store.itemList.getChildAt(i).findViewById(R.id.btn_evaluation).performClick();
			OrderGoodEvaluationActivity good = follow(store, OrderGoodEvaluationActivity.class);
			// The store screen goes through pause and stop while the goods screen is on top, and
			// restart, start and resume after it finishes, as it would on a device.
			storeScreen.pause().stop();
			if (i == 0)
				addPhoto(good, picture);
			good.ratingConform.setRating(i == 0 ? 5 : 2);
			((android.widget.EditText) good.findViewById(R.id.edt_evaluation)).setText(i == 0 ? "补水效果很好" : "颜色偏暗");
			good.findViewById(R.id.btn_evaluation).performClick();
			// A goods comment counts as sent when its screen finishes.
			waitFor("the goods comment", () -> good.isFinishing());
			storeScreen.restart().start().resume();
		}
		// After the second comment the store screen finishes itself with RESULT_OK.
		assertTrue(store.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());

		// the order is done: it leaves the 待评价 list; the comment and its photo are on the goods
		shadowOf(orders).receiveResult(storeIntent, Activity.RESULT_OK, new Intent());
		// Handing RESULT_OK back to the orders screen for the store intent makes the list reload;
		// it ends with no orders and its empty view shown.
		waitFor("the emptied list", () -> toEvaluate.orders.isEmpty() && toEvaluate.getView().findViewById(R.id.r_empty).getVisibility() == View.VISIBLE);
		// On the server the order 1002 now carries status "4".
		assertTrue(server.user(PHONE, "orders").contains("\"orderId\":\"1002\",\"orderSn\":\"2024051502\",\"status\":\"4\""));
		// The first comment on goods 1 must hold the text given to the first row, and its first
		// commentLogo entry gives the photo URL.
		JsonObject comment = get("mobileGoods!comment.do?goodsId=1").getAsJsonArray("commentArray").get(0).getAsJsonObject();
		assertEquals("补水效果很好", comment.get("content").getAsString());
		String photo = comment.getAsJsonArray("commentLogo").get(0).getAsJsonObject().get("url").getAsString();
		// The photo is fetched from its URL and its byte count must equal the uploaded picture's.
		try (InputStream in = new URL(photo).openStream()) {
			assertEquals(picture.length, in.readAllBytes().length);
		}
	}

	@Test
	public void theLastOfFivePhotosOpensTheViewerWithAllFive() throws Exception {
		// The goods screen is opened directly, with an order and goods holding only the order
		// number and goods name this test needs.
		login();
		OrderArray order = new OrderArray();
		order.setOrderSn("2024051502");
		GoodsArray goods = new GoodsArray();
		goods.setName("日本保湿面膜 30片装 ");
		Intent intent = new Intent(application, OrderGoodEvaluationActivity.class)
				.putExtra("cc.quatavel.haohaitaoorder.array", order).putExtra("cc.quatavel.haohaitaogood.arry", goods);
		OrderGoodEvaluationActivity good = Robolectric.buildActivity(OrderGoodEvaluationActivity.class, intent).setup().get();
		byte[] picture;
		try (InputStream in = getClass().getResourceAsStream("/shopstub/img/avatar.png")) {
			picture = in.readAllBytes();
		}
		// Each addPhoto clicks the last row, so after every upload a new add slot must appear
		// there until five photos are in.
		for (int i = 0; i < 5; i++)
			addPhoto(good, picture);
		assertEquals(5, good.uploadEntities.size()); // no add slot is left

		// With no add slot left, row 4 is the fifth photo, so clicking it opens ImageViewActivity
		// with all five URLs and index 4.
		good.photoAdapter.getView(4, null, null).findViewById(R.id.img_upload).performClick();
		Intent viewer = started(good, ImageViewActivity.class);
		assertEquals(5, viewer.getStringArrayListExtra("intent.urls").size());
		assertEquals(4, viewer.getIntExtra("intent.index", -1));
	}

	/**
	 * Joins the server's API URL with the endpoint, reads the whole body as UTF-8 and parses it;
	 * Gson's getAsJsonObject throws if the body is not a JSON object.
	 */
	private JsonObject get(String endpoint) throws Exception {
		try (InputStream in = new URL(server.getApiUrl() + endpoint).openStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	@Test
	public void missingStarsOrTextAreAskedForAndARefusedRatingKeepsTheForm() {
		login();
		// an order that is not waiting for its evaluation (still to be received)
		OrderStoreEvaluationActivity early = Robolectric.buildActivity(OrderStoreEvaluationActivity.class,
				new Intent().putExtra("cc.quatavel.haohaitaoorder.id", "1001")).setup().get();
		waitFor("the order's goods", () -> early.itemAdapter != null);
		early.attitudeRating.setRating(5);
		early.conformRating.setRating(5);
		early.logisticsRating.setRating(5);
		// Full ratings are sent for 1001, the server answers 该订单不能评价, and the form stays visible
		// with the screen still open.
		early.submitButton.performClick();
		waitFor("the refusal", () -> "该订单不能评价".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, early.storeEvaluationLayout.getVisibility());
		assertTrue(!early.isFinishing());

		OrderStoreEvaluationActivity store = Robolectric.buildActivity(OrderStoreEvaluationActivity.class,
				new Intent().putExtra("cc.quatavel.haohaitaoorder.id", "1002")).setup().get();
		waitFor("the order's goods", () -> store.itemAdapter != null);
		// With no stars set, the toast is read right after the click without waiting, so the check
		// is made on the screen before any request.
		store.submitButton.performClick();
		assertEquals("请对服务态度进行评分", ShadowToast.getTextOfLatestToast());

		store.itemList.getChildAt(0).findViewById(R.id.btn_evaluation).performClick();
		OrderGoodEvaluationActivity good = follow(store, OrderGoodEvaluationActivity.class);
		good.ratingConform.setRating(4);
		// Stars without text are stopped the same way, with 您还未填写评价内容 shown at once.
		good.findViewById(R.id.btn_evaluation).performClick();
		assertEquals("您还未填写评价内容", ShadowToast.getTextOfLatestToast());
	}
}
