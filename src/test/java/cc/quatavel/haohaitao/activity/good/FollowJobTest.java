/*
 * Job tests for the follow box and the flash-sale remind box on the goods detail screen. They use
 * GoodsScreenTest.open to reach a loaded detail screen and check the toasts the server's replies
 * produce. A freshly opened screen for the same goods shows the state the server kept. The
 * stale-screen case opens two screens on one goods, so that one of them tries to undo a follow
 * that no longer exists.
 */
package cc.quatavel.haohaitao.activity.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.LoginActivity;

/** Follow goods and remind a flash sale from the goods detail screen. */
public class FollowJobTest extends GoodsScreenTest {

	@Test
	public void followAndRemindShowTheServersMessageAndStay() {
		login();
		GoodsDetailActivity detail = open("1");
		detail.findViewById(R.id.cbx_collection).performClick();
		waitFor("the follow reply", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已关注", text(detail, R.id.cbx_collection));
		detail.findViewById(R.id.cbx_notice).performClick();
		waitFor("the remind reply", () -> "设置提醒成功".equals(ShadowToast.getTextOfLatestToast()));

		// A second screen for goods "1" reads its box states from the server. Both boxes being
		// checked there shows that the follow and the remind were stored, not just toggled
		// locally.
		GoodsDetailActivity again = open("1");
		assertTrue(again.collectCheck.isChecked());
		assertTrue(again.noticeCheck.isChecked());
	}

	@Test
	public void aLoggedOutUserIsSentToLogin() {
		// No login() here, so tapping the box starts LoginActivity and leaves both the check state
		// and the spaced 关注 label untouched.
		GoodsDetailActivity detail = open("1");
		detail.findViewById(R.id.cbx_collection).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertFalse(detail.collectCheck.isChecked());
		assertEquals("  关注  ", text(detail, R.id.cbx_collection));
	}

	@Test
	public void aRefusedUnfollowFlipsTheBoxBack() {
		login();
		GoodsDetailActivity first = open("2");
		first.findViewById(R.id.cbx_collection).performClick();
		waitFor("the follow reply", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		// second opens while goods "2" is followed, so it starts checked. first then unfollows,
		// which leaves second stale. Its unfollow tap is refused, and the box is flipped back to
		// checked with the 已关注 label.
		GoodsDetailActivity second = open("2");
		first.findViewById(R.id.cbx_collection).performClick();
		waitFor("the unfollow reply", () -> "已取消".equals(ShadowToast.getTextOfLatestToast()));

		second.findViewById(R.id.cbx_collection).performClick();
		waitFor("the refusal", () -> "您还没有关注".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(second.collectCheck.isChecked());
		assertEquals("已关注", text(second, R.id.cbx_collection));
	}
}
