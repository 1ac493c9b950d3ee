/*
 * Robolectric tests of browsing goods by category. The category tab opens a grid list that can be
 * sorted by sales and narrowed through a filter popup. The home grid opens a paged screen that
 * must load the same goods after recreation. Further tests cover a pull-up that fails and is
 * retried for the same page, a filter tap before the first reply, an empty filtered reply that
 * leaves the goods as they were, and a server that cannot be reached. popup() and pick() drive the
 * filter drawer by its visible texts.
 */
package cc.quatavel.haohaitao.activity.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TabHost;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.define.GoodList;

/** Category browse from the 分类 tab and from the home category grid. */
public class CategoryJobTest extends ShopTest {

	/** The latest popup window's content (the filter drawer). */
	static View popup() {
		// Idling first lets a popup shown by the last click be attached before the window list is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// the newest popup window: a dialog or toast may have opened after it
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		// Walks back from the newest window to the first whose class name ends in PopupDecorView,
		// the decor a PopupWindow wraps its content in.
		for (int i = windows.size() - 1; ; i--)
			if (windows.get(i).getClass().getName().endsWith("PopupDecorView"))
				return windows.get(i);
	}

	/** Picks one value of one filter in the open drawer. */
	static void pick(String key, String value) {
		// The filter name is tapped to show its values, then the value is tapped; both are found
		// by text, and tap climbs to the clickable ancestor.
		tap(popup(), key).performClick();
		tap(popup(), value).performClick();
	}

	@Test
	public void categoryTabListsSortsAndFilters() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		View screen = tabs.getWindow().getDecorView();
		// Categories come from the server, so the wait ends once a top-level name has a view.
		waitFor("the category list", () -> tap(screen, "母婴用品") != null);
		assertEquals("[美妆个护, 面部护理, 彩妆, , , 母婴用品, 奶粉, 纸尿裤, ]", texts(screen, R.id.tv_category).subList(0, 9).toString());

		tap(screen, "母婴用品").performClick();
		KindGoodListActivity list = follow(tabs, KindGoodListActivity.class);
		settle();
		waitFor("the goods", () -> list.goods.size() > 0);
		View grid = list.findViewById(R.id.pgv);
		assertEquals("[德国婴儿奶粉 800g , 德国超薄纸尿裤 L码 54片 ]", texts(grid, R.id.tv_name).toString());
		assertFalse(list.refreshGridView.isPullLoadEnabled()); // all on one page

		for (int click = 0; click < 2; click++) { // the second tap turns least sold first into best sellers first
			// Each reply replaces goodList, so a reference comparison detects the new result even
			// when its rows match the old ones.
			GoodList before = list.goodList;
			list.findViewById(R.id.cbx_sales).performClick();
			settle();
			waitFor("the goods by sales", () -> list.goodList != before);
		}
		assertEquals("[德国超薄纸尿裤 L码 54片 , 德国婴儿奶粉 800g ]", texts(grid, R.id.tv_name).toString());

		list.findViewById(R.id.tv_good_screen).performClick();
		// After a brand is picked, only the brand filter's value text shows it.
		assertEquals("[分类, 品牌, 价格]", texts(popup(), R.id.btn_area).toString());
		pick("品牌", "贝乐宝");
		assertEquals("[, 贝乐宝, ]", texts(popup(), R.id.tv_value).toString());
		GoodList unfiltered = list.goodList;
		popup().findViewById(R.id.tv_sure).performClick();
		settle();
		// The sure button requests again with the filter applied, leaving the single matching
		// goods.
		waitFor("the filtered goods", () -> list.goodList != unfiltered);
		assertEquals("[德国婴儿奶粉 800g ]", texts(grid, R.id.tv_name).toString());
	}

	/** Taps 营养保健 in the home category grid: the intent of the sliding pages it starts. */
	private static Intent nutritionFromHome() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		View home = tabs.findViewById(R.id.gv_cat);
		waitFor("the home category grid", () -> tap(home, "营养保健") != null);
		tap(home, "营养保健").performClick();
		// Only the intent is returned, so each test can build the sliding activity itself, either
		// plainly or as a controller it can recreate.
		return started(tabs, KindGoodListSilidingActivity.class);
	}

	@Test
	public void homeGridOpensSlidingPages() {
		KindGoodListSilidingActivity pages = Robolectric.buildActivity(KindGoodListSilidingActivity.class, nutritionFromHome()).setup().get();
		settle();
		View screen = pages.getWindow().getDecorView();
		assertEquals("[营养保健]", texts(screen, R.id.tv_title).toString());
		// Names are counted over the whole decor view, so goods on both created pages add up to 3.
		waitFor("the first page's goods", () -> texts(screen, R.id.tv_name).size() == 3);
		// 全部 (the whole category) and the first sub-category's page next to it
		assertEquals("[澳洲维生素C咀嚼片 500片 , 澳洲深海鱼油胶囊 , 澳洲维生素C咀嚼片 500片 ]", texts(screen, R.id.tv_name).toString());
		// The sub-category's tab title is present as well, found by its text.
		assertTrue(tap(screen, "鱼油") != null);
	}

	@Test
	public void slidingPagesKeepTheirCategoryAfterARestart() {
		ActivityController<KindGoodListSilidingActivity> pages = Robolectric
				.buildActivity(KindGoodListSilidingActivity.class, nutritionFromHome()).setup();
		pages.recreate(); // what a rotation does: the pager shows the fragments that the system made again
		settle();
		View screen = pages.get().getWindow().getDecorView();
		// The recreated pages must load the same goods, which requires each restored fragment to
		// still carry its category.
		waitFor("the first page's goods", () -> texts(screen, R.id.tv_name).size() == 3);
		assertEquals("[澳洲维生素C咀嚼片 500片 , 澳洲深海鱼油胶囊 , 澳洲维生素C咀嚼片 500片 ]", texts(screen, R.id.tv_name).toString());
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		// The list is opened directly with the value extra "2", for which the server returns two
		// goods.
		Intent intent = new Intent(application, KindGoodListActivity.class).putExtra("cc.quatavel.haohaitaovalue", "2");
		KindGoodListActivity list = Robolectric.buildActivity(KindGoodListActivity.class, intent).setup().get();
		settle();
		waitFor("the goods", () -> list.goods.size() == 2);
		retriedPullUp(() -> new KindGoodRefreshListener(list).onPullUpToRefresh(list.refreshGridView), () -> list.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGoods!search.do").get("page")));

		KindGoodListSilidingActivity pages = Robolectric.buildActivity(KindGoodListSilidingActivity.class, nutritionFromHome()).setup().get();
		settle();
		// Fragment 0 is the first page; its own pageNo counter is what retriedPullUp watches.
		GoodListFragment all = (GoodListFragment) pages.getSupportFragmentManager().getFragments().get(0);
		waitFor("the first page's goods", () -> all.goodList.size() == 2);
		retriedPullUp(() -> new GoodListRefreshListener(all).onPullUpToRefresh(all.refreshView), () -> all.pageNo);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGoods!search.do").get("page")));
	}

	@Test
	public void filterBeforeTheReplyIsIgnoredAndAnEmptyResultOnlyToasts() {
		Intent intent = new Intent(application, KindGoodListActivity.class)
				.putExtra("cc.quatavel.haohaitaovalue", "2").putExtra("cc.quatavel.haohaitaotitle", "母婴用品");
		KindGoodListActivity list = Robolectric.buildActivity(KindGoodListActivity.class, intent).setup().get();
		int windows = WindowManagerGlobal.getInstance().getWindowViews().size();
		list.findViewById(R.id.img_screen).performClick();
		// A filter tap before any reply opens no window, since the window count is unchanged.
		assertEquals(windows, WindowManagerGlobal.getInstance().getWindowViews().size());

		settle();
		waitFor("the goods", () -> list.goods.size() == 2);
		list.findViewById(R.id.img_screen).performClick();
		pick("价格", "200以上");
		popup().findViewById(R.id.tv_sure).performClick();
		settle();
		// An empty filtered reply only shows a toast: the two goods already shown stay, and the
		// empty view stays hidden.
		waitFor("the empty reply", () -> "暂无商品数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, list.goods.size());
		assertEquals(View.GONE, list.findViewById(R.id.r_empty).getVisibility());
	}

	@Test
	public void aFailedReplyStopsTheSpinner() {
		// Stopping the server and nulling the field makes every request fail and keeps the
		// class-level cleanup from stopping it again; the next test's @Before starts a fresh one.
		server.stop();
		server = null;
		Intent intent = new Intent(application, KindGoodListActivity.class).putExtra("cc.quatavel.haohaitaovalue", "2");
		KindGoodListActivity list = Robolectric.buildActivity(KindGoodListActivity.class, intent).setup().get();
		settle();
		waitFor("the failed reply", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("无法连接服务器"));
		// The refresh spinner must also be stopped once the failure toast has appeared.
		assertFalse(list.refreshGridView.isPullRefreshing());
	}
}
