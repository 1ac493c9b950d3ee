package cc.quatavel.haohaitao.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;

/** J45: the featured stores from the home's "more", a store's index, its goods and following it. */
public class StoreJobTest extends ShopTest {

	private static View shown(View screen) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		screen.layout(0, 0, 720, 20000);
		return screen;
	}

	private StoreIndexActivity openStore() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		tabs.findViewById(R.id.l_more_store).performClick();
		StoreRecommendListActivity stores = follow(tabs, StoreRecommendListActivity.class);
		// the lists start as a pull-down refresh posted half a second later
		waitFor("the featured stores", () -> shown(stores.getWindow().getDecorView()) != null && stores.featureItems.size() == 2);
		stores.adapter.getView(0, null, null).performClick();
		StoreIndexActivity store = follow(stores, StoreIndexActivity.class);
		waitFor("the store", () -> store.storeIndex != null);
		return store;
	}

	@Test
	public void storeIndexShowsItsGoodsAndItsHotList() {
		StoreIndexActivity store = openStore();
		assertEquals("东京美妆旗舰店", store.storeNameText.getText().toString());
		waitFor("the goods", () -> texts(shown(store.getWindow().getDecorView()), R.id.tv_name2).size() == 1);
		assertEquals("[日本保湿面膜 30片装 ]", texts(store.getWindow().getDecorView(), R.id.tv_name1).toString());
		assertEquals("[韩国气垫BB霜 15g ]", texts(store.getWindow().getDecorView(), R.id.tv_name2).toString());
		store.findViewById(R.id.l_hot).performClick();
		StoreGoodListActivity hot = follow(store, StoreGoodListActivity.class);
		waitFor("the hot goods", () -> shown(hot.getWindow().getDecorView()) != null
				&& server.lastRequest("mobileStore!hotGoods.do") != null);
		assertEquals("1", server.lastRequest("mobileStore!hotGoods.do").get("storeId"));
	}

	@Test
	public void followingAStoreNeedsLoginAndCountsTheFollower() {
		StoreIndexActivity store = openStore();
		store.collectCheckBox.performClick();
		follow(store, LoginActivity.class);
		assertFalse(store.collectCheckBox.isChecked());

		login();
		String before = store.favoriteNumText.getText().toString();
		store.collectCheckBox.performClick();
		waitFor("the follow", () -> !store.favoriteNumText.getText().toString().equals(before));
		assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(store.favoriteNumText.getText().toString()));
		assertEquals("1", server.lastRequest("mobileStore!favoriteStore.do").get("storeId"));
	}
}
