/*
 * Checks the country pavilion screens end to end: reaching CountryGoodListActivity from the
 * category tab's 国家 page, or from the home grid's 更多 link through CountryListActivity. It also
 * checks the pavilion's country strip, goods grid, paging and empty view. Each test builds its own
 * starting activity with Robolectric and follows the started intents screen by screen, asserting
 * on shown texts and passed extras. Country ids travel in the cc.quatavel.haohaitaovalue extra and
 * goods ids in cc.quatavel.haohaitaogood.id. The expected names and ids are fixed by the replies
 * of the server inherited from ShopTest.
 */
package cc.quatavel.haohaitao.activity.good;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;

import java.util.ArrayList;
import java.util.List;

/** Country pavilions from the 分类 tab's 国家 page and from the home country grid. */
public class CountryJobTest extends ShopTest {

	@Test
	public void countryPageShowsItsStripBannerAndGoods() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		((TabHost) tabs.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		View screen = tabs.getWindow().getDecorView();
		waitFor("the 国家 tab", () -> tap(screen, "国家") != null);
		tap(screen, "国家").performClick();
		waitFor("the countries", () -> tap(screen, "德国") != null);
		// The category page lists four countries, while the pavilion strip checked below lists
		// six, so the pavilion loads its own country list rather than reusing this one.
		assertEquals("[日本, 韩国, 德国, 法国]", texts(screen, R.id.tv_name).toString());
		tap(screen, "德国").performClick();

		CountryGoodListActivity page = follow(tabs, CountryGoodListActivity.class);
		waitFor("the goods", () -> page.items.size() > 0);
		// the strip's pages in page order (the pager adds its children in the order it builds them)
		List<String> strip = new ArrayList<>();
		// Only views whose parent is the pager count, because regionViews can hold views that are
		// not attached to the strip.
		for (View country : page.regionViews)
			if (country.getParent() == page.countryPager)
				strip.addAll(texts(country, R.id.tv_name));
		assertEquals("[日本, 韩国, 德国, 法国, 美国, 澳大利亚]", strip.toString());
		// 德国 is at index 2 of the strip ([日本, 韩国, 德国, ...]), so the pager opens on the country
		// that was tapped.
		assertEquals(2, page.countryPager.getCurrentItem());
		assertEquals("[德国婴儿奶粉 800g , 德国超薄纸尿裤 L码 54片 ]", texts(page.gridView, R.id.tv_name).toString());

		tap(page.countryPager, "日本").performClick();
		// Tapping another country in the strip reloads the grid in place, without starting a new
		// screen.
		waitFor("Japan's goods", () -> texts(page.gridView, R.id.tv_name).toString().equals("[日本保湿面膜 30片装 ]"));

		assertEquals(1, page.loadedViews.size());
		((View) page.loadedViews.get(0)).performClick();
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Goods id "1" is the face mask that GoodsDetailJobTest opens as a flash sale.
		assertEquals("1", detail.getStringExtra("cc.quatavel.haohaitaogood.id"));
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		Intent intent = new Intent(application, CountryGoodListActivity.class).putExtra("cc.quatavel.haohaitaovalue", "1001");
		CountryGoodListActivity page = Robolectric.buildActivity(CountryGoodListActivity.class, intent).setup().get();
		waitFor("the goods", () -> page.items.size() > 0);
		// After the failed pull-up, the next search request must still ask for page 2, so a
		// failure does not advance the page counter.
		retriedPullUp(() -> new CountryGoodListRefreshListener(page).onPullUpToRefresh(page.refreshView), () -> page.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileGoods!search.do").get("page")));
	}

	@Test
	public void homeMoreOpensTheCountryList() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		View grid = tabs.findViewById(R.id.gv_country);
		waitFor("the home country grid", () -> tap(grid, "更多") != null);
		tap(grid, "更多").performClick();
		CountryListActivity list = follow(tabs, CountryListActivity.class);
		settle();
		waitFor("the continents", () -> list.museumList != null);
		View screen = list.getWindow().getDecorView();
		assertEquals("[亚洲, 日本, 韩国, 欧洲, 德国, 法国, 美洲, 美国]", texts(screen, R.id.tv_name).toString());
		tap(screen, "美国").performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(CountryGoodListActivity.class.getName(), next.getComponent().getClassName());
		// 美国 is the only country under 美洲 in the list above, and its id passes on unchanged as the
		// pavilion's value extra.
		assertEquals("3001", next.getStringExtra("cc.quatavel.haohaitaovalue"));
	}

	@Test
	public void unknownCountryFallsBackToTheFirstAndShowsTheEmptyView() {
		// 9999 matches no country in the strip, so the screen selects index 0, hides the refresh
		// list and shows the sold-out notice.
		Intent intent = new Intent(application, CountryGoodListActivity.class).putExtra("cc.quatavel.haohaitaovalue", "9999");
		CountryGoodListActivity page = Robolectric.buildActivity(CountryGoodListActivity.class, intent).setup().get();
		waitFor("the empty view", () -> page.findViewById(R.id.r_empty).getVisibility() == View.VISIBLE);
		assertEquals(0, page.countryPager.getCurrentItem());
		assertEquals(View.GONE, page.refreshView.getVisibility());
		assertEquals("[此地区的商品已售罄啦！\n看看我们为您推荐的商品吧！]", texts(page.findViewById(R.id.r_empty), R.id.tv_notice).toString());
	}
}
