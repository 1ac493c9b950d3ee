/*
 * Tests the native home in tab 首页: each block filled from its own endpoint, the screens its taps
 * start, guess-you-like paging, and the pop-up ad. openHome builds the tabs and waits until every
 * block field of the HomeFragment is filled. It keeps the TabActivity in a field so next() can
 * read the intents the fragment starts. A failed refresh is forced by pointing the API url at a
 * missing path, and the test checks that the blocks already shown survive it.
 */
package cc.quatavel.haohaitao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.good.CountryListActivity;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.good.KindGoodListSilidingActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.secondkill.SecondKillActivity;

/** The native home on tab 首页, its blocks from their endpoints and the screens its taps open. */
public class HomeJobTest extends ShopTest {

	private TabActivity tabs;

	private HomeFragment openHome() {
		tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		HomeFragment home = (HomeFragment) tabs.getSupportFragmentManager().findFragmentByTag("首页");
		// Each block loads separately, so the wait names one condition per block, including the
		// category grid's adapter.
		waitFor("the home blocks", () -> home.items.size() > 0 && home.secondKillList != null
				&& home.featureStore != null && home.topicGroupList != null && home.countryRecommend != null
				&& home.rollingAdv != null && home.gvCat.getAdapter().getCount() > 0
				&& !home.singleGroupItems.isEmpty());
		return home;
	}

	private Intent next() {
		return shadowOf(tabs).getNextStartedActivity();
	}

	@Test
	public void homeShowsEachBlockAndItsTapsOpenTheirScreens() {
		HomeFragment home = openHome();
		home.lv.measure(0, 0);
		// The list has no real layout under Robolectric; a 720 by 20000 layout gives it room to
		// build the rows searched below.
		home.lv.layout(0, 0, 720, 20000);
		assertEquals(3, home.rgAd.getChildCount());
		assertEquals("[美妆个护, 母婴用品, 营养保健, 食品饮料]", texts(home.gvCat, R.id.tv_name).toString());
		assertEquals("[日本, 德国, 美国, 澳大利亚, 更多]", texts(home.gvCountry, R.id.tv_name).toString());
		assertTrue(texts(home.vpSecond, R.id.tv_name).contains("日本保湿面膜 30片装 "));
		assertEquals(8, home.items.size());
		assertEquals("德国超薄纸尿裤 L码 54片 ", texts(home.lv, R.id.tv_name1).get(0));
		assertEquals(2, home.storeAdapter.getCount());
		assertEquals(View.GONE, home.wb.getVisibility());

		((View) home.adViews.get(1)).performClick();
		// The second rolling ad opens goods 3.
		assertEquals("3", next().getStringExtra("cc.quatavel.haohaitaogood.id"));

		home.gvCat.getChildAt(1).performClick();
		Intent cat = next();
		assertEquals(KindGoodListSilidingActivity.class.getName(), cat.getComponent().getClassName());
		// The second category passes its index 1 as an int extra, unlike the string ids used
		// elsewhere.
		assertEquals(1, cat.getIntExtra("cc.quatavel.haohaitaovalue", -1));
		// Cell 4 is 更多, the last entry of the country grid, which opens the full country list.
		home.gvCountry.getChildAt(4).performClick();
		assertEquals(CountryListActivity.class.getName(), next().getComponent().getClassName());
		home.lv.findViewById(R.id.r_1).performClick();
		Intent goods = next();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("4", goods.getStringExtra("cc.quatavel.haohaitaogood.id"));
		home.getView().findViewById(R.id.l_more_secondskill).performClick();
		assertEquals(SecondKillActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void guessYouLikePagesByPullUp() {
		HomeFragment home = openHome();
		// Guess-you-like is requested with tagId 1, and its list starts in pull-down mode.
		assertEquals("1", server.lastRequest("mobileGoods!guessLikeGoods.do").get("tagId"));
		assertEquals(Mode.PULL_FROM_START, home.plv.getMode());
		new HomeRefreshListener(home).onPullUpToRefresh(home.plv);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGoods!guessLikeGoods.do").get("page")));
		waitFor("page 2 added to page 1", () -> home.items.size() == 8);
	}

	@Test
	public void remindAsksForLoginAndAFailedRefreshKeepsTheFeed() {
		HomeFragment home = openHome();
		home.vpSecond.findViewById(R.id.btn_notice).performClick();
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

		application.setApiUrl(server.getApiUrl() + "gone/");
		// The list is put into the refreshing state first, so the wait below ends only when the
		// failed reply is handled.
		home.plv.setRefreshing();
		new HomeRefreshListener(home).onPullDownToRefresh(home.plv);
		waitFor("the refresh to end", () -> !home.plv.isRefreshing());
		// The eight goods and three ads loaded earlier stay after the failed refresh.
		assertEquals(8, home.items.size());
		assertEquals(3, home.rgAd.getChildCount());
	}

	@Test
	public void popUpAdShowsOnceThenStaysAsTheSmallImage() {
		HomeFragment home = openHome();
		waitFor("the pop-up ad", () -> dialogWith(R.id.img_activity) != null);
		dialogWith(R.id.img_activity).findViewById(R.id.img_activity).performClick();
		Intent web = next();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// The pop-up image opens its activity page in WebActivity, passing the address as the
		// value extra.
		assertEquals("http://m.shop.example/activity/activity_1.html", web.getStringExtra("cc.quatavel.haohaitaovalue"));

		// Clearing the dialog record lets the check below prove that a second load shows no new
		// dialog, only the small image.
		ShadowDialog.reset();
		new HomeRefreshListener(home).onPullDownToRefresh(home.plv);
		waitFor("the small pop-up image", () -> home.imgDlg.getVisibility() == View.VISIBLE);
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aFailedGuessPullUpAsksForTheSamePageAgain() {
		HomeFragment home = openHome();
		// The home's page counter is intPage.
		retriedPullUp(() -> new HomeRefreshListener(home).onPullUpToRefresh(home.plv), () -> home.intPage);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGoods!guessLikeGoods.do").get("page")));
	}
}
