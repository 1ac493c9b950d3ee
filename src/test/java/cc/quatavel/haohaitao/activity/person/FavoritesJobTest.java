/*
 * Tests 我的 → 我的关注 with its tabs for followed goods, stores and activities. The follows are posted
 * straight to the server, then favorites() opens the screen from the 我的 tab view and the lists are
 * read from the fragments. Rows are deleted by ticking their box or select-all, and the server's
 * totals confirm only the picked ones went. activitiesTab clicks the tab tagged 2 and waits until
 * a third fragment exists and holds its one activity. An empty list, and pull-ups on the sliding
 * screen and on CollectionActivity, are covered too.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;

/** Followed goods, stores and activities, from 我的 → 我的关注. */
public class FavoritesJobTest extends MyTabTest {

	private CollectionSilidingActivity favorites(View my) {
		my.findViewById(R.id.r_collection).performClick();
		return follow(tabs, CollectionSilidingActivity.class);
	}

	/** Opens the 活动 tab and waits for its one followed activity. */
	private CollectionActivity2 activitiesTab(CollectionSilidingActivity screen) {
		// The tag is the Integer 2, matched against the tab views' tags.
		screen.getWindow().getDecorView().findViewWithTag(2).performClick();
		ticking("the activities list", () -> screen.getSupportFragmentManager().getFragments().size() == 3
				&& ((CollectionActivity2) screen.getSupportFragmentManager().getFragments().get(2)).goods.size() == 1);
		return (CollectionActivity2) screen.getSupportFragmentManager().getFragments().get(2);
	}

	@Test
	public void followedGoodsStoresAndActivitiesShowAndAreDeletedBySelection() throws Exception {
		View my = myTab(); // goods and a store followed on their own pages before
		post("mobileGoods!favoriteGoods.do", "goodsId", "1");
		post("mobileGoods!favoriteGoods.do", "goodsId", "2");
		post("mobileStore!favoriteStore.do", "storeId", "1");
		// Group-buy 1 becomes the one followed activity.
		post("mobileGroupBuy!favorite.do", "groupbuyId", "1");
		CollectionSilidingActivity screen = favorites(my);
		FavoriteListFragment goods = (FavoriteListFragment) screen.getSupportFragmentManager().getFragments().get(0);
		FavoriteStoreFragment stores = (FavoriteStoreFragment) screen.getSupportFragmentManager().getFragments().get(1);
		ticking("both lists", () -> goods.favoriteGoods.size() == 2 && stores.stores.size() == 1);
		// Goods 2 (韩国气垫BB霜) is listed before goods 1.
		assertEquals("[韩国气垫BB霜 15g , 日本保湿面膜 30片装 ]", texts(goods.listView, R.id.tv_name).toString());
		assertEquals("[东京美妆旗舰店]", texts(stores.listView, R.id.tv_name).toString());

		View pick = goods.listView.getChildAt(0).findViewById(R.id.cbx_delete);
		assertEquals(View.VISIBLE, pick.getVisibility()); // the user picks the rows to delete
		// Ticking the first row and deleting removes goods 2, so only 日本保湿面膜 remains.
		pick.performClick();
		goods.getView().findViewById(R.id.tv_delete).performClick();
		ticking("the goods list again", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && goods.favoriteGoods.size() == 1);
		assertEquals("[日本保湿面膜 30片装 ]", texts(goods.listView, R.id.tv_name).toString());

		// Select-all then delete empties the store list, which shows its empty view and notice.
		stores.selectAllBox.performClick();
		stores.getView().findViewById(R.id.tv_delete).performClick();
		ticking("no stores", () -> stores.stores.isEmpty() && stores.getView().findViewById(R.id.r_empty).getVisibility() == View.VISIBLE);
		assertEquals("您还没有关注任何店铺哦!\n去首页看看吧！", texts(stores.getView(), R.id.tv_notice).get(0));
		// The server's goods favourites total 1, so only the ticked row was deleted; the reply is
		// the message if it fails.
		String held = post("mobileMember!goodsFavorite.do", "page", "1", "pageSize", "10");
		assertTrue(held, held.contains("\"totalCount\":1,"));

		CollectionActivity2 activities = activitiesTab(screen);
		assertEquals("[德国超薄纸尿裤 L码 54片 ]", texts(activities.goodsListView, R.id.tv_name).toString());
		// The activity row is labelled 团购.
		assertEquals("[团购]", texts(activities.goodsListView, R.id.tv_type).toString());
	}

	@Test
	public void nothingFollowedShowsTheNoticeAndDeletingNothingSendsNothing() {
		CollectionSilidingActivity screen = favorites(myTab());
		FavoriteListFragment goods = (FavoriteListFragment) screen.getSupportFragmentManager().getFragments().get(0);
		// The wait needs both the request and the empty view, so delete is pressed on the loaded,
		// empty list.
		ticking("the goods list", () -> server.lastRequest("mobileMember!goodsFavorite.do") != null
				&& goods.getView().findViewById(R.id.r_empty).getVisibility() == View.VISIBLE);
		goods.getView().findViewById(R.id.tv_delete).performClick();
		// With nothing ticked a toast asks for a selection and no deleteFavorite request is sent.
		assertEquals("请选择要取消的关注", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("mobileMember!deleteFavorite.do"));
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() throws Exception {
		View my = myTab();
		post("mobileGoods!favoriteGoods.do", "goodsId", "1");
		post("mobileStore!favoriteStore.do", "storeId", "1");
		post("mobileGroupBuy!favorite.do", "groupbuyId", "1");
		CollectionSilidingActivity screen = favorites(my);
		FavoriteListFragment goods = (FavoriteListFragment) screen.getSupportFragmentManager().getFragments().get(0);
		FavoriteStoreFragment stores = (FavoriteStoreFragment) screen.getSupportFragmentManager().getFragments().get(1);
		ticking("both lists", () -> goods.favoriteGoods.size() == 1 && stores.stores.size() == 1);
		// Each tab has its own listener and page field; goods, stores and activities are checked
		// against their own endpoints.
		retriedPullUp(() -> new FavoriteRefreshListener(goods).onPullUpToRefresh(goods.refreshListView), () -> goods.page);
		waitFor("goods page 2", () -> "2".equals(server.lastRequest("mobileMember!goodsFavorite.do").get("page")));
		retriedPullUp(() -> new FavoriteStoreRefreshListener(stores).onPullUpToRefresh(stores.refreshList), () -> stores.page);
		waitFor("stores page 2", () -> "2".equals(server.lastRequest("mobileMember!storeFavorite.do").get("page")));

		CollectionActivity2 activities = activitiesTab(screen);
		retriedPullUp(() -> new GoodsRefreshListener(activities).onPullUpToRefresh(activities.pullListView), () -> activities.page);
		waitFor("activities page 2", () -> "2".equals(server.lastRequest("mobileMember!activityFavorite.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnTheOneScreenFavouritesAsksForTheSamePageAgain() throws Exception {
		login(); // no screen opens this one any more, so it is built on its own
		post("mobileGoods!favoriteGoods.do", "goodsId", "1");
		post("mobileStore!favoriteStore.do", "storeId", "1");
		post("mobileGroupBuy!favorite.do", "groupbuyId", "1");
		CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		ticking("the three lists", () -> screen.goodsItems.size() == 1 && screen.storeItems.size() == 1 && screen.activityItems.size() == 1);
		// The three lists here live in one activity with separate pages.
		retriedPullUp(() -> new FavoriteGoodsRefreshListener(screen).onPullUpToRefresh(screen.goodsList), () -> screen.goodsPage);
		waitFor("goods page 2", () -> "2".equals(server.lastRequest("mobileMember!goodsFavorite.do").get("page")));
		retriedPullUp(() -> new FavoriteStoreRefreshListener2(screen).onPullUpToRefresh(screen.storeList), () -> screen.storePage);
		waitFor("stores page 2", () -> "2".equals(server.lastRequest("mobileMember!storeFavorite.do").get("page")));
		retriedPullUp(() -> new GoodsRefreshListener2(screen).onPullUpToRefresh(screen.activityList), () -> screen.activityPage);
		waitFor("activities page 2", () -> "2".equals(server.lastRequest("mobileMember!activityFavorite.do").get("page")));
	}
}
