/*
 * Drives the points screens opened from the 我的 tab against the test server: the points history
 * with its total, per-row delete and clear-all, its paging after a failed pull-up, and the member
 * level page with its table, progress and rules page. Each test opens a screen through the
 * inherited open or follow helpers and waits for its data. It then checks the views, the toasts
 * and the last requests the server saw.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.WebArticleActivity;

/** Points history (我的 → 海淘源) and member level (avatar → 等级). */
public class PointsJobTest extends MyTabTest {

	@Test
	public void historyDeleteOneThenAll() throws Exception {
		SourceAcivity screen = open(R.id.r_source, SourceAcivity.class);
		ticking("the history", () -> screen.pointList.size() == 2);
		assertEquals("120", screen.sourceText.getText().toString());
		assertEquals("[购物奖励, 注册赠送]", texts(screen.listView, R.id.tv_content).toString());
		assertEquals("[获得, 获得]", texts(screen.listView, R.id.tv_notice).toString());

		// Deletes the first row, 购物奖励, so only 注册赠送 should remain in the list.
		screen.listView.getChildAt(0).findViewById(R.id.btn_delete).performClick();
		ticking("one left", () -> screen.pointList.size() == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[注册赠送]", texts(screen.listView, R.id.tv_content).toString());

		screen.findViewById(R.id.l_clear).performClick();
		// Clearing goes through a confirmation dialog, so the test has to tap its confirm button
		// before anything is cleared.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		ticking("none left", () -> screen.pointList.isEmpty());
		assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
		// Checks the server side as well as the screen. The regex keeps the first bracketed
		// pointArray from a fresh history response, so an emptied history yields "[]". A body the
		// regex doesn't match comes back whole and fails the assertion.
		assertEquals("[]", post("mobileMember!pointHistory.do").replaceAll(".*\"pointArray\":(\\[.*?\\]).*", "$1"));
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		SourceAcivity screen = open(R.id.r_source, SourceAcivity.class);
		ticking("the history", () -> screen.pointList.size() == 2);
		retriedPullUp(() -> new SourcePullRefreshListener(screen).onPullUpToRefresh(screen.refreshListView), () -> screen.currentPage);
		// The first load used page 1, so the retried pull-up must still ask for page 2.
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileMember!pointHistory.do").get("page")));
	}

	@Test
	public void levelTableProgressAndRules() {
		PersonActivity person = open(R.id.img_head, PersonActivity.class);
		person.findViewById(R.id.r_level).performClick();
		LevelActivity level = follow(person, LevelActivity.class);
		ticking("the levels", () -> level.levelList != null);
		assertEquals("铜牌会员 120", level.levelText.getText() + " " + level.sourceText.getText());
		assertEquals("[铜牌会员, 银牌会员, 金牌会员]", texts(level.levelLayout, R.id.tv_level).toString());
		assertEquals("380", level.nextLevelText.getText().toString()); // 500 - 120 to 银牌会员
		assertEquals(8, level.levelSeekBar.getProgress()); // (0/2 + 120/(500*3)) * 100

		level.findViewById(R.id.tv_setting).performClick();
		WebArticleActivity rules = follow(level, WebArticleActivity.class);
		WebView page = rules.findViewById(R.id.wb);
		// The rules arrive as HTML through loadDataWithBaseURL, so the test waits until the shadow
		// has recorded such a load before reading its data.
		ticking("the rules", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertEquals(true, shadowOf(page).getLastLoadDataWithBaseURL().data.contains("银牌会员500分"));
	}
}
