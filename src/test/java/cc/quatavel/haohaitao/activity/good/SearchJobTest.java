/*
 * Tests global search reached from the 分类 tab's search bar, for goods and for stores. openSearch
 * opens GlobalSearchActivity the way a user would. search types a query and follows the result
 * screen. kind switches between goods and stores through the kind popup. The kinds keep separate
 * hot keywords, result lists, page counters and histories, which the tests check against the
 * requests the server receives. History is read back by opening a second search screen after the
 * first has been destroyed, and is finally checked in the network_url shared preferences.
 */
package cc.quatavel.haohaitao.activity.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;

/** Search for goods and stores from the 分类 tab's search bar. */
public class SearchJobTest extends ShopTest {

	/** The search screen the 分类 tab's search bar opens, with its controller (to close it). */
	private ActivityController<GlobalSearchActivity> openSearch() {
		// The search screen is built from the intent the tab actually started, so the extras it
		// receives are the real ones.
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// Runs pending main-thread work so the 分类 tab's views exist before the search bar is
		// clicked.
		shadowOf(Looper.getMainLooper()).idle();
		tabs.findViewById(R.id.l_search).performClick();
		Intent next = shadowOf(tabs).getNextStartedActivity();
		assertEquals(GlobalSearchActivity.class.getName(), next.getComponent().getClassName());
		// Returns the controller rather than the activity so a test can drive the screen through
		// pause, stop and destroy.
		return Robolectric.buildActivity(GlobalSearchActivity.class, next).setup();
	}

	private static SearchGoodListActivity search(GlobalSearchActivity from, String text) {
		((DeleteEditText) from.findViewById(R.id.edt_search)).setText(text);
		from.findViewById(R.id.tv_search).performClick();
		// The result screen is a new SearchGoodListActivity for each query, even when the kind is
		// stores.
		return follow(from, SearchGoodListActivity.class);
	}

	/** Switches the search kind through the kind popup. */
	private static void kind(GlobalSearchActivity search, int choice) {
		search.findViewById(R.id.tv_search_kind).performClick();
		CategoryJobTest.popup().findViewById(choice).performClick();
	}

	@Test
	public void searchesGoodsAndStoresAndKeepsHistory() {
		ActivityController<GlobalSearchActivity> controller = openSearch();
		GlobalSearchActivity search = controller.get();
		waitFor("the hot keywords", () -> tap(search.findViewById(R.id.fl), "奶粉") != null);

		SearchGoodListActivity goods = search(search, "德国");
		waitFor("the goods found", () -> goods.goodList.size() == 2);
		assertEquals("[德国婴儿奶粉 800g , 德国超薄纸尿裤 L码 54片 ]", texts(goods.gridView, R.id.tv_name).toString());
		// The first item is held by reference; sorting by sales replaces the list's order, so a
		// different first object marks the reply.
		Object first = goods.goodList.get(0);
		goods.findViewById(R.id.rab_sale).performClick();
		waitFor("the goods by sales", () -> goods.goodList.get(0) != first);
		// Sorted by sales, the two German goods swap places.
		assertEquals("[德国超薄纸尿裤 L码 54片 , 德国婴儿奶粉 800g ]", texts(goods.gridView, R.id.tv_name).toString());

		kind(search, R.id.l_store);
		waitFor("the store hot keywords", () -> tap(search.findViewById(R.id.fl), "母婴") != null);
		// Tapping a store hot keyword runs the store search at once, without the search button.
		tap(search.findViewById(R.id.fl), "母婴").performClick();
		SearchGoodListActivity stores = follow(search, SearchGoodListActivity.class);
		waitFor("the stores found", () -> stores.storeList.size() > 0);
		assertEquals("[德国母婴海外店]", texts(stores.listView, R.id.tv_name).toString());

		SearchGoodListActivity none = search(search, "无此店");
		waitFor("the no-result view", () -> none.noResultScroll.getVisibility() == View.VISIBLE);
		assertEquals("[店铺搜索无结果]", texts(none.noResultScroll, R.id.tv_none_notice).toString());
		// View.NO_ID reads every text in the keyword layout; the no-result screen shows the store
		// hot keywords.
		assertEquals("[美妆, 母婴, 健康]", texts(none.findViewById(R.id.fl), View.NO_ID).toString());

		// the history of each kind is kept for the next visit, and cleared by 清空
		shadowOf(Looper.getMainLooper()).idle();
		// The first screen is destroyed before the second opens, so the history below comes from
		// storage, not from a live screen.
		controller.pause().stop().destroy();
		GlobalSearchActivity again = openSearch().get();
		// Goods history holds only 德国, the one goods query typed in the earlier steps.
		assertEquals("[德国]", texts(again.findViewById(R.id.lv), R.id.tv_value).toString());
		kind(again, R.id.l_store);
		shadowOf(Looper.getMainLooper()).idle();
		// Store history is newest first: 母婴 was searched by tapping its keyword, then 无此店 was
		// typed.
		assertEquals("[无此店, 母婴]", texts(again.findViewById(R.id.lv), R.id.tv_value).toString());
		again.findViewById(R.id.btn_clear).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[]", texts(again.findViewById(R.id.lv), R.id.tv_value).toString());
		// Clearing leaves an empty string under storehistory rather than removing the key.
		assertEquals("", again.getSharedPreferences("network_url", 0).getString("storehistory", null));
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		GlobalSearchActivity search = openSearch().get();
		SearchGoodListActivity goods = search(search, "德国");
		waitFor("the goods found", () -> goods.goodList.size() == 2);
		// Goods and stores have their own page counters and list views, so each kind's pull-up is
		// checked separately.
		retriedPullUp(() -> new SearchGoodsRefreshListener(goods).onPullUpToRefresh(goods.pullGridView), () -> goods.goodPage);
		waitFor("goods page 2", () -> "2".equals(server.lastRequest("mobileGoods!search.do").get("page")));

		kind(search, R.id.l_store);
		SearchGoodListActivity stores = search(search, "母婴");
		waitFor("the stores found", () -> stores.storeList.size() > 0);
		retriedPullUp(() -> new SearchStoreRefreshListener(stores).onPullUpToRefresh(stores.pullListView), () -> stores.storePage);
		waitFor("stores page 2", () -> "2".equals(server.lastRequest("mobileStore!search.do").get("page")));
	}

	@Test
	public void searchBeforeHotKeywordsArriveFetchesThatKindsOwn() {
		GlobalSearchActivity search = openSearch().get();
		kind(search, R.id.l_store);
		SearchGoodListActivity none = search(search, "无此店");
		// The store kind was chosen before any hot keywords arrived, so none were passed and the
		// result screen must fetch the store keywords itself.
		assertNull(none.getIntent().getSerializableExtra("cc.quatavel.haohaitaovalue"));
		waitFor("the no-result hot keywords", () -> texts(none.findViewById(R.id.fl), View.NO_ID).size() > 0);
		assertEquals("[美妆, 母婴, 健康]", texts(none.findViewById(R.id.fl), View.NO_ID).toString());
	}

	@Test
	public void emojiIsRefusedAndAFailedSearchLetsTheDialogGo() {
		GlobalSearchActivity search = openSearch().get();
		((DeleteEditText) search.findViewById(R.id.edt_search)).setText("奶粉\uD83D\uDE00");
		search.findViewById(R.id.tv_search).performClick();
		assertEquals("不支持输入表情符号", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
		// The refused query is not recorded in the history either.
		assertEquals("[]", texts(search.findViewById(R.id.lv), R.id.tv_value).toString());

		server.stop();
		server = null;
		// With the server stopped, the search request cannot connect and fails.
		SearchGoodListActivity goods = search(search, "奶粉");
		waitFor("the failed reply", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("无法连接服务器"));
		// The failure must also dismiss the progress dialog, not only show the toast.
		assertFalse(goods.pdPrompt.isShowing());
	}
}
