/*
 * Exercises GoodsDetailActivity with the goods ids the test server serves: a flash sale (1), a
 * group buy (4), a sold-out item (8) and an off-the-shelf id (999). open, from GoodsScreenTest,
 * provides the loaded detail screen; the flash-sale test then walks through the country link, the
 * comment filter, the three-level area picker and the image viewer. Comment paging is tested on
 * GoodIntroduceActivity built directly with the extras the detail screen passes. Expected strings
 * are the server's replies.
 */
package cc.quatavel.haohaitao.activity.good;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;

/** The goods detail screen: goods of each type, its comments, the area picker and the images. */
public class GoodsDetailJobTest extends GoodsScreenTest {

	@Test
	public void flashSaleGoodsWithCommentsAreaAndImages() {
		GoodsDetailActivity detail = open("1");
		assertEquals("秒杀 | 日本保湿面膜 30片装", text(detail, R.id.tv_name));
		assertEquals("本品适用税率为11.9%", text(detail, R.id.tv_tax));
		// The tax notice check box shows for the flash sale but is gone for the group buy of goods
		// 4 below.
		assertEquals(View.VISIBLE, detail.noticeCheck.getVisibility());
		assertEquals("[法国马卡龙礼盒 12枚 ]", texts(detail.labelLayouts[0], R.id.tv_name).toString());
		assertEquals("¥10.00", detail.addressPriceText.getText().toString());
		detail.findViewById(R.id.l_country).performClick(); // the goods' country opens its page
		// The country row starts the pavilion with the goods' country id, which is the same 1001
		// that CountryJobTest uses.
		assertEquals("1001", follow(detail, CountryGoodListActivity.class).getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));

		waitFor("the comments", () -> detail.commentData != null);
		// The 全部 tab carries the total comment count on a second line.
		assertEquals("全部\n(2)", text(detail, R.id.rab_comment_all));
		detail.findViewById(R.id.r_comment).performClick();
		detail.findViewById(R.id.rab_comment_medium).performClick();
		// Choosing 中评 asks for a filtered list; only one of the two comments is medium.
		waitFor("the medium comments", () -> detail.commentItems.size() == 1);
		// getView with no parent builds a detached row, so the text can be read without laying out
		// the list.
		assertEquals("[一般般，味道有点重]", texts(detail.introAdapter.getView(0, null, null), R.id.tv_content).toString());

		// the first tap on the area fetches the regions, the next opens the picker: province, city, district
		detail.findViewById(R.id.r_address).performClick();
		// The picker can only open once the region dictionary is held by the application, hence
		// the second tap after the wait.
		waitFor("the regions", () -> application.getAddressDictionary() != null);
		detail.findViewById(R.id.r_address).performClick();
		PopupWindow picker = shadowOf(application).getLatestPopupWindow();
		// Each level replaces the list's rows; picking row 0 three times gives province, city and
		// district.
		for (int level = 0; level < 3; level++) {
			ViewGroup list = (ViewGroup) picker.getContentView().findViewById(R.id.lv_area);
			waitFor("the picker's rows", () -> list.getChildCount() > 0);
			list.getChildAt(0).findViewById(R.id.btn_area).performClick();
		}
		assertEquals("北京市>北京市>东城区", detail.addressText.getText().toString());
		// The chosen area is also written into the user info, not only shown on this screen.
		assertEquals("北京市>北京市>东城区", application.getUserInfo().getAddressStr());

		detail.recommendLayouts[0].performClick();
		ImageViewActivity images = follow(detail, ImageViewActivity.class);
		// The viewer opens on the first of the two goods images.
		assertEquals("1/2", text(images, R.id.tv_num));
	}

	@Test
	public void aFailedPullUpOfTheCommentsAsksForTheSamePageAgain() {
		GoodsDetailActivity detail = open("1");
		// The comment screen needs the loaded goodDetail, so it is only built after open has
		// returned the detail screen.
		Intent intent = new Intent(application, GoodIntroduceActivity.class).putExtra("cc.quatavel.haohaitaogood.id", "1")
				.putExtra("cc.quatavel.haohaitaotype", "cc.quatavel.haohaitaogood.comment")
				.putExtra("cc.quatavel.haohaitaogood.detail", detail.goodDetail);
		GoodIntroduceActivity comments = Robolectric.buildActivity(GoodIntroduceActivity.class, intent).setup().get();
		waitFor("the comments", () -> comments.comments.size() == 2);
		retriedPullUp(() -> new GoodIntroduceRefreshListener(comments).onPullUpToRefresh(comments.refreshListView), () -> comments.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGoods!comment.do").get("page")));
	}

	@Test
	public void groupBuyAndSoldOutGoodsAsTheReplySays() {
		GoodsDetailActivity group = open("4");
		assertEquals("团购 | 德国超薄纸尿裤 L码 54片", text(group, R.id.tv_name));
		// The group-buy price shows here without the ¥ sign seen on the area price of goods 1.
		assertEquals("79.00", text(group, R.id.tv_price));
		assertEquals(View.GONE, group.noticeCheck.getVisibility());
		assertEquals("[澳洲维生素C咀嚼片 500片]", texts(group.labelLayouts[0], R.id.tv_name).toString());

		GoodsDetailActivity soldOut = open("8");
		assertEquals("美国精选咖啡豆 454g", text(soldOut, R.id.tv_name));
		assertEquals(View.VISIBLE, soldOut.saleOutText.getVisibility());
		// A sold-out goods shows the sold-out label instead of the buy button, and its name has no
		// 秒杀 or 团购 prefix.
		assertEquals(View.GONE, soldOut.buyButton.getVisibility());
	}

	@Test
	public void goodsOffTheShelfCloseTheScreen() {
		Intent tile = new Intent(application, GoodsDetailActivity.class).putExtra("cc.quatavel.haohaitaogood.id", "999");
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, tile).setup().get();
		// The reply for id 999 carries error code 2025, on which the screen finishes itself
		// instead of showing a detail.
		waitFor("the screen to close on errorCode 2025", detail::isFinishing);
	}
}
