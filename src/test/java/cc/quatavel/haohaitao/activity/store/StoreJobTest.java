/*
 * Walks the store screens against the test server. It covers the featured stores from the home's
 * "more" and a store's index with its goods, counts, profile, categories and search. It also
 * covers following a store and the paging of each store list after a failed pull-up. Most tests
 * reach a store through openStore, which goes from home to the featured list to the first store
 * and waits for that store's index. The others build a screen straight from an intent carrying
 * store id 1. The shown helper settles pending work and lays out a window before its texts are
 * read.
 */
package cc.quatavel.haohaitao.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.search.StoreInsideSearchActivity;
import cc.quatavel.haohaitao.define.Constant;

/** The featured stores from the home's "more", a store's index, its goods and following it. */
public class StoreJobTest extends ShopTest {

	/**
	 * Returns the laid-out view so the call can sit inline in a wait condition; settling first
	 * lets posted loads run.
	 */
	private static View shown(View screen) {
		settle();
		return laidOut(screen);
	}

	private StoreIndexActivity openStore() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		tabs.findViewById(R.id.l_more_store).performClick();
		StoreRecommendListActivity stores = follow(tabs, StoreRecommendListActivity.class);
		// the lists start as a pull-down refresh posted half a second later
		waitFor("the featured stores", () -> shown(stores.getWindow().getDecorView()) != null && stores.featureItems.size() == 2);
		// Builds the first featured store's row straight from the adapter and taps it, which opens
		// that store's index.
		stores.adapter.getView(0, null, null).performClick();
		StoreIndexActivity store = follow(stores, StoreIndexActivity.class);
		// Callers read store fields, so openStore returns only once the index has arrived.
		waitFor("the store", () -> store.storeIndex != null);
		return store;
	}

	@Test
	public void aTabTappedBeforeTheIndexArrivesOpensNothing() {
		server.stop(); // the index never arrives
		Intent intent = new Intent(application, StoreIndexActivity.class).putExtra("cc.quatavel.haohaitaostore.id", "1");
		StoreIndexActivity store = Robolectric.buildActivity(StoreIndexActivity.class, intent).setup().get();
		// Without an index, tapping the all-goods tab must start no activity.
		store.findViewById(R.id.l_all).performClick();
		assertNull(shadowOf(store).getNextStartedActivity());
	}

	@Test
	public void storeIndexShowsItsGoodsAndItsHotList() {
		StoreIndexActivity store = openStore();
		assertEquals("东京美妆旗舰店", store.storeNameText.getText().toString());
		// The two goods appear as one tv_name1 and one tv_name2, each name text ending in a space.
		waitFor("the goods", () -> texts(shown(store.getWindow().getDecorView()), R.id.tv_name2).size() == 1);
		assertEquals("[日本保湿面膜 30片装 ]", texts(store.getWindow().getDecorView(), R.id.tv_name1).toString());
		assertEquals("[韩国气垫BB霜 15g ]", texts(store.getWindow().getDecorView(), R.id.tv_name2).toString());
		store.findViewById(R.id.l_hot).performClick();
		StoreGoodListActivity hot = follow(store, StoreGoodListActivity.class);
		// The hot list counts as ready once the server has seen a hotGoods request, and that
		// request must carry storeId 1.
		waitFor("the hot goods", () -> shown(hot.getWindow().getDecorView()) != null
				&& server.lastRequest("mobileStore!hotGoods.do") != null);
		assertEquals("1", server.lastRequest("mobileStore!hotGoods.do").get("storeId"));
	}

	@Test
	public void followingAStoreNeedsLoginAndCountsTheFollower() {
		StoreIndexActivity store = openStore();
		store.collectCheckBox.performClick();
		// While logged out, the tap leads to login and the box stays unchecked.
		follow(store, LoginActivity.class);
		assertFalse(store.collectCheckBox.isChecked());

		login();
		// The count is read after login, so the follow must raise it by exactly one.
		String before = store.favoriteNumText.getText().toString();
		store.collectCheckBox.performClick();
		waitFor("the follow", () -> !store.favoriteNumText.getText().toString().equals(before));
		assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(store.favoriteNumText.getText().toString()));
		assertEquals("1", server.lastRequest("mobileStore!favoriteStore.do").get("storeId"));
	}

	@Test
	public void indexCountsItsProfileAndACategoryPick() {
		StoreIndexActivity store = openStore();
		assertEquals("[2, 1, 2]", java.util.Arrays.asList(store.allText.getText().toString(),
				store.newText.getText().toString(), store.hotText.getText().toString()).toString());
		assertEquals(View.VISIBLE, store.newText.getVisibility());

		store.findViewById(R.id.tv_detail).performClick();
		StoreDetailActivity detail = follow(store, StoreDetailActivity.class);
		// The profile screen loads its own detail, checked here through its address and its date.
		waitFor("the store's profile", () -> detail.storeDetail != null);
		assertEquals("浙江省宁波市保税区1号", detail.areaView.getText().toString());
		assertEquals("2020-03-01", detail.timeView.getText().toString());

		// The category popup needs the categories, so the test waits for them before tapping.
		waitFor("the categories", () -> store.storeCategory != null);
		store.findViewById(R.id.l_class).performClick();
		PopupWindow pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = pick.getContentView().findViewById(R.id.lv_area);
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_area).performClick(); // 护肤, which has 面膜
		// Row 0 is tapped again on the list as it stands after the first tap. This second pick
		// opens the goods list, which is requested with scId 102.
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_area).performClick();
		StoreGoodListActivity goods = follow(store, StoreGoodListActivity.class);
		waitFor("the category's goods", () -> texts(shown(goods.getWindow().getDecorView()), R.id.tv_name).size() == 1);
		assertEquals("[日本保湿面膜 30片装 ]", texts(goods.getWindow().getDecorView(), R.id.tv_name).toString());
		assertEquals("102", server.lastRequest("mobileStore!goodsSearch.do").get("scId"));
	}

	@Test
	public void inStoreSearchListsTheMatchesButNotAnEmptyKeyword() {
		StoreIndexActivity store = openStore();
		store.findViewById(R.id.l_search).performClick();
		StoreInsideSearchActivity search = follow(store, StoreInsideSearchActivity.class);
		// Searching with an empty keyword shows a toast asking for content.
		search.findViewById(R.id.tv_search).performClick();
		assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

		((EditText) search.findViewById(R.id.edt_search)).setText("面膜");
		search.findViewById(R.id.tv_search).performClick();
		StoreInsideSearchGoodListActivity found = follow(search, StoreInsideSearchGoodListActivity.class);
		assertEquals("[日本保湿面膜 30片装 ]", texts(shown(found.getWindow().getDecorView()), R.id.tv_name).toString());
	}

	@Test
	public void aFailedPullUpOnAStoreGoodsTabAsksForTheSamePageAgain() {
		// The extras give store 1, value -1 and the ALL type, and the screen's allGoods list is
		// then filled first.
		Intent intent = new Intent(application, StoreGoodListActivity.class).putExtra("cc.quatavel.haohaitaostore.id", "1")
				.putExtra("cc.quatavel.haohaitaovalue", "-1").putExtra("cc.quatavel.haohaitaotype", Constant.GoodType.ALL.getCode());
		StoreGoodListActivity goods = Robolectric.buildActivity(StoreGoodListActivity.class, intent).setup().get();
		// settle lets the posted first load run before the test waits on allGoods.
		settle();
		waitFor("all the goods", () -> goods.allGoods.size() == 2);
		retriedPullUp(() -> new StoreGoodListRefreshListener(goods).onPullUpToRefresh(goods.allGridView), () -> goods.allPage);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileStore!goodsSearch.do").get("page")));

		// Each tab has its own listener, page counter and endpoint: all uses goodsSearch, hot uses
		// hotGoods and new uses newGoods.
		goods.findViewById(R.id.rab_hot).performClick();
		settle();
		waitFor("the hot goods", () -> goods.hotGoods.size() == 2);
		retriedPullUp(() -> new GoodListPageRefreshListener(goods).onPullUpToRefresh(goods.hotGridView), () -> goods.hotPage);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileStore!hotGoods.do").get("page")));

		goods.findViewById(R.id.rab_new).performClick();
		settle();
		// The new tab's rows live in categoryGoods, which holds one item.
		waitFor("the new goods", () -> goods.categoryGoods.size() == 1);
		retriedPullUp(() -> new GoodGridRefreshListener(goods).onPullUpToRefresh(goods.newListView), () -> goods.newPage);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileStore!newGoods.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnAStoreIndexAsksForTheSamePageAgain() {
		StoreIndexActivity store = openStore();
		// The index's own goods list pages through goodsSearch with store.page.
		waitFor("the goods", () -> store.goodItems.size() == 2);
		retriedPullUp(() -> new StoreIndexRefreshListener(store).onPullUpToRefresh(store.pullList), () -> store.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileStore!goodsSearch.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnTheStoreSearchAsksForTheSamePageAgain() {
		Intent intent = new Intent(application, StoreListActivity.class).putExtra("cc.quatavel.haohaitaosearch.keyword", "店");
		StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
		// An explicit pull-down starts this list here, and the keyword 店 yields three stores.
		new StoreListRefreshListener(list).onPullDownToRefresh(list.pullList);
		waitFor("the stores", () -> list.storeItems.size() == 3);
		retriedPullUp(() -> new StoreListRefreshListener(list).onPullUpToRefresh(list.pullList), () -> list.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileStore!search.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnTheInStoreSearchAsksForTheSamePageAgain() {
		StoreIndexActivity store = openStore();
		store.findViewById(R.id.l_search).performClick();
		StoreInsideSearchActivity search = follow(store, StoreInsideSearchActivity.class);
		((EditText) search.findViewById(R.id.edt_search)).setText("面膜");
		search.findViewById(R.id.tv_search).performClick();
		StoreInsideSearchGoodListActivity found = follow(search, StoreInsideSearchGoodListActivity.class);
		waitFor("the match", () -> found.goodItems.size() == 1);
		// In-store search results page through goodsSearch, just as the index does.
		retriedPullUp(() -> new StoreSearchRefreshListener(found).onPullUpToRefresh(found.pullGrid), () -> found.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileStore!goodsSearch.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnTheFeaturedStoresAsksForTheSamePageAgain() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		tabs.findViewById(R.id.l_more_store).performClick();
		StoreRecommendListActivity stores = follow(tabs, StoreRecommendListActivity.class);
		// The featured list starts from a posted pull-down, so pending work is settled first.
		settle();
		waitFor("the featured stores", () -> stores.featureItems.size() == 2);
		retriedPullUp(() -> new StoreRecommendRefreshListener(stores).onPullUpToRefresh(stores.pullList), () -> stores.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileFeatureStore!listFeatureStore.do").get("page")));
	}
}
