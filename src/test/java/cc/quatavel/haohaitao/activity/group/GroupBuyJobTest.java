/*
 * Covers single-item and theme group buys: their lists opened from the home's more links, keyword
 * search for both kinds, and a theme's page with its coupons. fromHome waits for the home's
 * categories before clicking a link and returns the screen that the click started. shown settles
 * pending work and lays out the window before texts are read. Most tests end with a pull-up whose
 * first attempt fails, then check that the next request to that list's endpoint asks for page 2.
 * The rotation test rebuilds the category pager with ActivityController.recreate.
 */
package cc.quatavel.haohaitao.activity.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.search.GroupSingleSearchActivity;
import cc.quatavel.haohaitao.activity.search.GroupThemeSearchActivity;

/** Single-item and theme group buys from the home's "more" links, their search and a theme's page. */
public class GroupBuyJobTest extends ShopTest {

	/**
	 * The more links are only clicked once application.getCat() is set, so the started screen
	 * finds the categories it pages through.
	 */
	private <T extends Activity> T fromHome(int more, Class<T> screen) {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		waitFor("the home's categories", () -> application.getCat() != null);
		tabs.findViewById(more).performClick();
		return follow(tabs, screen);
	}

	private static View shown(Activity a) {
		// the lists start as a pull-down refresh posted half a second later
		settle();
		return laidOut(a.getWindow().getDecorView());
	}

	@Test
	public void singleItemsByCategoryAndTheirSearch() {
		GroupSingleSilidingActivity single = fromHome(R.id.l_more_single_group, GroupSingleSilidingActivity.class);
		waitFor("the group goods", () -> texts(shown(single), R.id.tv_name).contains("维C特惠团"));
		assertEquals("[纸尿裤限时团, 维C特惠团]", texts(shown(single), R.id.tv_name).toString());

		single.findViewById(R.id.btn_setting).performClick();
		GroupSingleSearchActivity search = follow(single, GroupSingleSearchActivity.class);
		((EditText) search.findViewById(R.id.edt_search)).setText("咖啡");
		search.findViewById(R.id.tv_search).performClick();
		// 咖啡 matches no group buy, so the search shows a toast and stays on its own screen.
		waitFor("the empty result", () -> "搜无记录".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) search.findViewById(R.id.edt_search)).setText("纸尿裤");
		search.findViewById(R.id.tv_search).performClick();
		GroupSingleSearchListActivity found = follow(search, GroupSingleSearchListActivity.class);
		assertEquals("[纸尿裤限时团]", texts(shown(found), R.id.tv_name).toString());
	}

	@Test
	public void singleItemsKeepTheirCategoryAfterARestart() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		waitFor("the home's categories", () -> application.getCat() != null);
		tabs.findViewById(R.id.l_more_single_group).performClick();
		ActivityController<GroupSingleSilidingActivity> single = Robolectric
				.buildActivity(GroupSingleSilidingActivity.class, started(tabs, GroupSingleSilidingActivity.class)).setup();
		single.recreate(); // what a rotation does: the pager shows the fragments that the system made again
		settle();
		waitFor("both shown pages' goods", () -> {
			// Every fragment in the manager is cast to CategoryGoodsFragment; none may still be
			// refreshing.
			for (Fragment page : single.get().getSupportFragmentManager().getFragments())
				if (((CategoryGoodsFragment) page).pullList.isPullRefreshing())
					return false;
			return true;
		});
		// 全部, then 美妆个护 with no group goods of its own
		assertEquals("[纸尿裤限时团, 维C特惠团]", texts(shown(single.get()), R.id.tv_name).toString());
	}

	@Test
	public void themePageShowsItsGoodsAndCouponsClaimedAfterLogin() {
		GroupThemeListActivity themes = fromHome(R.id.l_more_group_theme, GroupThemeListActivity.class);
		// shown runs inside the condition so the list gets laid out on each check, which lets its
		// child count grow.
		waitFor("the themes", () -> shown(themes) != null && themes.listView.getChildCount() > 0);
		themes.listView.getChildAt(0).performClick();
		GroupThemeActivity theme = follow(themes, GroupThemeActivity.class);
		waitFor("the theme", () -> texts(shown(theme), R.id.tv_name).contains("维C特惠团"));
		// The first theme row has activity id 1, which the theme page sends with its detail
		// request.
		assertEquals("1", server.lastRequest("mobileGroupBuy!topicGroupDetail.do").get("activityId"));
		assertEquals("宝宝健康 一站购齐", texts(theme.getWindow().getDecorView(), R.id.tv_title).get(0));

		View coupon = theme.couponsLayout.getChildAt(0);
		coupon.performClick();
		// Claiming a coupon without login opens the login screen first.
		follow(theme, LoginActivity.class);
		login();
		coupon.performClick();
		waitFor("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
		coupon.performClick();
		// A second claim of the same coupon is refused by the server.
		waitFor("the second claim", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aFailedPullUpOnAThemeAsksForTheSamePageAgain() {
		Intent intent = new Intent(application, GroupThemeActivity.class).putExtra("cc.quatavel.haohaitaovalue", "1");
		GroupThemeActivity theme = Robolectric.buildActivity(GroupThemeActivity.class, intent).setup().get();
		waitFor("the theme's goods", () -> !theme.goods.isEmpty());
		retriedPullUp(() -> new ThemeRefreshListener(theme).onPullUpToRefresh(theme.pullScroll), () -> theme.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGroupBuy!topicGroupDetail.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnTheThemeListAsksForTheSamePageAgain() {
		// The list starts from a posted refresh, so settle runs before waiting for the topics.
		GroupThemeListActivity themes = Robolectric.buildActivity(GroupThemeListActivity.class).setup().get();
		settle();
		waitFor("the themes", () -> !themes.topics.isEmpty());
		retriedPullUp(() -> new ThemeRefreshListener2(themes).onPullUpToRefresh(themes.pullList), () -> themes.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGroupBuy!topicGroupList.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnSingleItemResultsAsksForTheSamePageAgain() {
		GroupSingleSearchActivity search = Robolectric.buildActivity(GroupSingleSearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.edt_search)).setText("纸尿裤");
		search.findViewById(R.id.tv_search).performClick();
		GroupSingleSearchListActivity found = follow(search, GroupSingleSearchListActivity.class);
		retriedPullUp(() -> new SingleSearchRefreshListener(found).onPullUpToRefresh(found.pullList), () -> found.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGroupBuy!itemGroupList.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnThemeResultsAsksForTheSamePageAgain() {
		GroupThemeSearchActivity search = Robolectric.buildActivity(GroupThemeSearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.edt_search)).setText("母婴");
		search.findViewById(R.id.tv_search).performClick();
		GroupThemeSearchListActivity found = follow(search, GroupThemeSearchListActivity.class);
		retriedPullUp(() -> new TopicSearchRefreshListener(found).onPullUpToRefresh(found.pullList), () -> found.page);
		// Theme search results share the topicGroupList endpoint with the theme list.
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGroupBuy!topicGroupList.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnACategorysGroupGoodsAsksForTheSamePageAgain() {
		GroupSingleSilidingActivity single = fromHome(R.id.l_more_single_group, GroupSingleSilidingActivity.class);
		settle();
		// Fragment 0 is the 全部 page, which holds both group goods.
		CategoryGoodsFragment all = (CategoryGoodsFragment) single.getSupportFragmentManager().getFragments().get(0);
		waitFor("the group goods", () -> all.goods.size() == 2);
		retriedPullUp(() -> new PageRefreshListener(all).onPullUpToRefresh(all.pullList), () -> all.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGroupBuy!itemGroupList.do").get("page")));
	}
}
