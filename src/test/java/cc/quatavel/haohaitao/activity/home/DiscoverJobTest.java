/*
 * Tests tab 发现: its 热荐 (HotGoodsFragment) and 新品 (NewGoodsFragment) pages and the follow check box
 * on each goods row. openDiscover builds the tabs, switches to tab 2 and keeps both child
 * fragments in fields. It then waits until each page holds four goods and shows more than one row.
 * boxes collects the check boxes from the rendered rows, so taps land on real views. Following
 * depends on login and on the favoriteGoods request, whose failure is forced by pointing the API
 * url at a missing path.
 */
package cc.quatavel.haohaitao.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.person.LoginActivity;

/** Tab 发现 with its 热荐 and 新品 pages and the follow box on each row. */
public class DiscoverJobTest extends ShopTest {

	private TabActivity tabs;
	/**
	 * Set by openDiscover; every test calls it before using these fields.
	 */
	private HotGoodsFragment hot;
	private NewGoodsFragment fresh;

	private void openDiscover() {
		tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		tabs.tabHost.setCurrentTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		// Both pages are children of the fragment tagged 发现, not of the activity's own fragment
		// manager.
		for (Fragment f : tabs.getSupportFragmentManager().findFragmentByTag("发现").getChildFragmentManager().getFragments()) {
			if (f instanceof HotGoodsFragment) hot = (HotGoodsFragment) f;
			if (f instanceof NewGoodsFragment) fresh = (NewGoodsFragment) f;
		}
		waitFor("both pages", () -> hot.goods.size() == 4 && fresh.goodsList.size() == 4
				&& boxes(hot.listView).size() > 1 && boxes(fresh.listView).size() > 1);
	}

	/** The follow boxes of the rows shown, in order. */
	private static List<CheckBox> boxes(View root) {
		List<CheckBox> found = new ArrayList<>();
		// The root is tested before its children, so boxes come back depth first in row order.
		if (root.getId() == R.id.cbx_collect) {
			found.add((CheckBox) root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			found.addAll(boxes(((ViewGroup) root).getChildAt(i)));
		}
		return found;
	}

	@Test
	public void hotAndNewPagesListGoodsAndTheBoxFollowsOne() {
		login();
		openDiscover();
		assertEquals("日本保湿面膜 30片装 ", texts(hot.listView, R.id.tv_name).get(0));
		// The hot page starts pull-down only.
		assertEquals(Mode.PULL_FROM_START, hot.refreshView.getMode());

		CheckBox box = boxes(hot.listView).get(0);
		box.performClick();
		waitFor("the follow reply", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		// The first hot row is goods 1, whose id is sent to favoriteGoods.
		assertEquals("1", server.lastRequest("mobileGoods!favoriteGoods.do").get("goodsId"));
		new PullRefreshListener(fresh).onPullDownToRefresh(fresh.refreshList);
		// Reloading 新品 shows the same goods already followed, so the follow state comes back from
		// the server on each load.
		waitFor("the new goods again", () -> boxes(fresh.listView).get(0).isChecked());
	}

	@Test
	public void theBoxAsksForLoginAndFlipsBackWhenTheRequestFails() {
		openDiscover();
		CheckBox box = boxes(hot.listView).get(1);
		box.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
		// Without login the tap starts LoginActivity and leaves the box unchecked.
		assertFalse(box.isChecked());

		login();
		// A path under gone/ makes the follow request fail.
		application.setApiUrl(server.getApiUrl() + "gone/");
		box.performClick();
		// The box checks at once, before the reply, and the later failure unchecks it again.
		assertTrue(box.isChecked());
		waitFor("the box to flip back", () -> !box.isChecked());
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		openDiscover();
		retriedPullUp(() -> new HotRefreshListener(hot).onPullUpToRefresh(hot.refreshView), () -> hot.page);
		waitFor("hot page 2", () -> "2".equals(server.lastRequest("mobileGoods!listRecommendGoods.do").get("page")));
		retriedPullUp(() -> new PullRefreshListener(fresh).onPullUpToRefresh(fresh.refreshList), () -> fresh.page);
		// Both pages use listRecommendGoods; the 新品 request is told apart by tagId 1.
		waitFor("new page 2", () -> "2".equals(server.lastRequest("mobileGoods!listRecommendGoods.do").get("page"))
				&& "1".equals(server.lastRequest("mobileGoods!listRecommendGoods.do").get("tagId")));
	}
}
