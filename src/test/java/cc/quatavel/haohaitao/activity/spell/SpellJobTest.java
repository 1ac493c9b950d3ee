/*
 * Checks the group-buy screens against the test server. On the 我的拼购 tabs it expects one group and
 * two recommendations, a recommendation that opens a web page for its group, and a group that
 * leads to its paid order. It also checks that each list pulled up here asks for the same page
 * again after a failed pull-up. Each list keeps its own page counter; the joined and initiated
 * lists share the myFightGroup endpoint and are told apart by status 2 and 1. The last test drives
 * SpellListActivity, which holds the same four lists on one screen.
 */
package cc.quatavel.haohaitao.activity.spell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.order.OrderDetailActivity;
import cc.quatavel.haohaitao.activity.person.MyTabTest;

/** 我的 → 我的拼购: the groups the user started and joined, recommendations when there are none. */
public class SpellJobTest extends MyTabTest {

	@Test
	public void mySpellGroupsByState() {
		SpellSilidingActivity spell = open(R.id.r_spell, SpellSilidingActivity.class);
		View screen = spell.getWindow().getDecorView();
		waitFor("the groups and recommendations", () -> {
			// Laying out inside the wait lets rows that arrive later be counted on each check.
			return texts(laidOut(screen), R.id.tv_order_name).size() == 1 && texts(screen, R.id.tv_name2).contains("澳洲深海鱼油胶囊");
		});
		assertEquals("澳洲深海鱼油胶囊", texts(screen, R.id.tv_order_name).get(0));
		assertEquals("139.00", texts(screen, R.id.tv_price).get(texts(screen, R.id.tv_price).size() - 1));

		// a recommendation shows its name and opens its group's page
		assertEquals("德国婴儿奶粉 800g", texts(screen, R.id.tv_name1).get(0));
		View first = screen.findViewById(R.id.r_1);
		first.performClick();
		// The recommendation starts an activity whose extra is the mobile site's group page for id
		// 2.
		assertEquals(application.getMobileUrl() + "preferencegroup/goodsdetail.html?id=2",
				shadowOf(spell).getNextStartedActivity().getStringExtra("cc.quatavel.haohaitaovalue"));

		// the group's 查看订单 opens the order that paid for it
		screen.findViewById(R.id.btn_order).performClick();
		View order = follow(spell, OrderDetailActivity.class).getWindow().getDecorView();
		// The order screen loads on its own, so the test waits for order number 2024052605.
		waitFor("the group's order", () -> texts(order, R.id.tv_no).contains("2024052605"));
		assertEquals("已支付,待成团", texts(order, R.id.tv_status).get(0));
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		SpellSilidingActivity spell = open(R.id.r_spell, SpellSilidingActivity.class);
		// The fragments are taken by position: index 0 is the joined tab and index 1 the initiated
		// tab.
		SpellListFragment joined = (SpellListFragment) spell.getSupportFragmentManager().getFragments().get(0);
		InitiatedSpellFragment initiated = (InitiatedSpellFragment) spell.getSupportFragmentManager().getFragments().get(1);
		waitFor("the groups and recommendations", () -> initiated.initiateItems.size() == 1 && joined.recommendItems.size() == 2);

		// Joined groups are requested with status 2, as the wait below checks.
		retriedPullUp(() -> new SpellListJoinRefreshListener(joined).onPullUpToRefresh(joined.joinListView), () -> joined.page);
		waitFor("joined page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("page"))
				&& "2".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("status")));
		// The joined tab's empty-state list pages the recommendations separately, with
		// recommendPage.
		retriedPullUp(() -> new SpellListRecommendRefreshListener(joined).onPullUpToRefresh(joined.emptyJoinListView), () -> joined.recommendPage);
		waitFor("recommended page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!groupRecommend.do").get("page")));

		retriedPullUp(() -> new OrderJoinRefreshListener(initiated).onPullUpToRefresh(initiated.joinList), () -> initiated.initiatePage);
		waitFor("initiated page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("page"))
				&& "1".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("status")));
		// This pull-down loads the initiated tab's recommendations first, and the wait needs both
		// items before the pull-up is tried.
		new OrderRecommendRefreshListener(initiated).onPullDownToRefresh(initiated.emptyList);
		waitFor("the recommendations", () -> initiated.emptyItems.size() == 2);
		retriedPullUp(() -> new OrderRecommendRefreshListener(initiated).onPullUpToRefresh(initiated.emptyList), () -> initiated.recommendPage);
		waitFor("recommended page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!groupRecommend.do").get("page")));
	}

	@Test
	public void aFailedPullUpOnTheGroupBuyListScreenAsksForTheSamePageAgain() {
		// This screen is built directly rather than through the 我的 tab, so the test logs in
		// itself.
		login();
		SpellListActivity list = Robolectric.buildActivity(SpellListActivity.class).setup().get();
		waitFor("the groups and recommendations", () -> list.initiateItems.size() == 1 && list.joinEmptyItems.size() == 2);

		retriedPullUp(() -> new SpellPageRefreshListener(list).onPullUpToRefresh(list.initiateList), () -> list.initiatePage);
		waitFor("initiated page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("page"))
				&& "1".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("status")));
		retriedPullUp(() -> new SpellListRefreshListener(list).onPullUpToRefresh(list.joinList), () -> list.joinPage);
		waitFor("joined page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("page"))
				&& "2".equals(server.lastRequest("mobileFightGroup!myFightGroup.do").get("status")));

		// On the joined side, the empty-state list pages the recommendations with
		// joinRecommendPage.
		retriedPullUp(() -> new SpellCountRefreshListener(list).onPullUpToRefresh(list.joinEmptyList), () -> list.joinRecommendPage);
		waitFor("recommended page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!groupRecommend.do").get("page")));
		// As on the tab, the recommendations on the initiated side are loaded by a pull-down
		// before their pull-up is tried.
		new SpellUnitRefreshListener(list).onPullDownToRefresh(list.initiateEmptyList);
		waitFor("the recommendations", () -> list.initiateEmptyItems.size() == 2);
		retriedPullUp(() -> new SpellUnitRefreshListener(list).onPullUpToRefresh(list.initiateEmptyList), () -> list.initiateRecommendPage);
		waitFor("recommended page 2", () -> "2".equals(server.lastRequest("mobileFightGroup!groupRecommend.do").get("page")));
	}
}
