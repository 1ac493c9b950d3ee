/*
 * Tests the message list from 我的 → 消息, where the stub holds twelve messages: ten on page one, two
 * on page two. Paging, deleting one, clearing the shown ones and a failed pull-up are checked
 * through the screen's messages list and the server's totals.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;

/** Messages, from 我的 → 消息. */
public class MessagesJobTest extends MyTabTest {

	@Test
	public void pagesAndDeleteOne() throws Exception {
		MessageAcivity screen = open(R.id.r_message, MessageAcivity.class);
		ticking("the first page", () -> screen.messages.size() == 10);
		assertEquals("周末狂欢开始啦，快来看看吧。", texts(screen.listView, R.id.tv_content).get(0));
		// With a full first page, pull-load stays on.
		assertTrue(screen.refreshListView.isPullLoadEnabled());
		// the newest message's time marks them seen for the home's message icon
		assertEquals(screen.messages.get(0).getCreateTime(), application.getUserInfo().getMessageFlag());

		screen.page++; // what pulling up past the last row does
		// loadMessages asks for the page held in page, here 2.
		screen.loadMessages();
		ticking("the second page", () -> screen.messages.size() == 12);
		// Page two brings only two messages, fewer than ten, so pull-load turns off.
		assertFalse(screen.refreshListView.isPullLoadEnabled());
		assertEquals("欢迎来到海淘商城，新人专享优惠券已放入您的账户。", screen.messages.get(11).getContent());

		screen.listView.getChildAt(0).findViewById(R.id.btn_delete).performClick();
		// After a delete the list reloads from page one: ten again, and the first is now the
		// former second, 品牌特卖开始啦.
		ticking("the list from its first page", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && screen.messages.size() == 10);
		assertEquals("品牌特卖开始啦，快来看看吧。", screen.messages.get(0).getContent());
		// 12 messages minus the deleted one leave a server total of 11.
		assertTrue(post("mobileMember!messageList.do").contains("\"totalCount\":11,"));
	}

	@Test
	public void aFailedPullUpAsksForTheSamePageAgain() {
		MessageAcivity screen = open(R.id.r_message, MessageAcivity.class);
		ticking("the first page", () -> screen.messages.size() == 10);
		// page is what retriedPullUp reads; the retried pull-up must still bring in the two on
		// page two.
		retriedPullUp(() -> new MessageRefreshListener(screen).onPullUpToRefresh(screen.refreshListView), () -> screen.page);
		ticking("the second page", () -> screen.messages.size() == 12);
	}

	@Test
	public void clearTheShownMessagesAfterConfirming() throws Exception {
		MessageAcivity screen = open(R.id.r_message, MessageAcivity.class);
		ticking("the first page", () -> screen.messages.size() == 10);
		screen.findViewById(R.id.l_clear).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		// the ten shown are gone, the two not yet paged in come up
		ticking("the list again", () -> screen.messages.size() == 2);
		// The two left are the ones that were on page two.
		assertEquals("[发货通知, 欢迎加入]", texts(screen.listView, R.id.tv_in).toString());

		screen.findViewById(R.id.l_clear).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		ticking("the empty notice", () -> screen.findViewById(R.id.r_empty).getVisibility() == View.VISIBLE);
		assertEquals("[您暂无消息哦！]", texts(screen.findViewById(R.id.r_empty), R.id.tv_notice).toString());
		// After the second clear the server holds no messages.
		assertTrue(post("mobileMember!messageList.do").contains("\"totalCount\":0,"));
	}
}
