/*
 * Opens a show post directly with shareThemeId 1 in the intent and checks its author, its like
 * count and its single comment. It also checks that an empty comment is refused, that a new
 * comment raises the count and that a like adds one. A second test checks that the comment list
 * asks for the same page again after a failed pull-up.
 */
package cc.quatavel.haohaitao.activity.show;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;

/** A show post (nothing in this code opens it: started with the shareThemeId its callers would hand on). */
public class ShowJobTest extends ShopTest {

	@Test
	public void postShowsItsCommentsAndTakesACommentAndALike() {
		login();
		Intent intent = new Intent().putExtra("cc.quatavel.haohaitaovalue", "1");
		ShowDetailActivity show = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
		// The wait needs both the detail and one comment row, since the asserts below read both.
		waitFor("the post", () -> show.detail != null && show.commentList.getAdapter().getCount() == 1);
		assertEquals("小美", show.nameText.getText().toString());
		assertEquals("12", show.praiseCountText.getText().toString());

		// Sending with an empty input shows a toast asking for content.
		show.findViewById(R.id.btn_send).performClick();
		assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
		show.commentInput.setText("已下单");
		show.findViewById(R.id.btn_send).performClick();
		// The comment count goes from 1 to 2 once the server accepts the comment.
		waitFor("the new comment", () -> show.commentCountText.getText().toString().equals("2"));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已下单", server.lastRequest("mobileShareTheme!comment.do").get("content"));

		// A like takes the count from 12 to 13.
		show.praiseCheckBox.performClick();
		waitFor("the like", () -> show.praiseCountText.getText().toString().equals("13"));
	}

	@Test
	public void aFailedCommentPullUpAsksForTheSamePageAgain() {
		Intent intent = new Intent().putExtra("cc.quatavel.haohaitaovalue", "1");
		ShowDetailActivity show = Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
		waitFor("the comments", () -> show.commentList.getAdapter().getCount() == 1);
		retriedPullUp(() -> new PullRefreshListener(show).onPullUpToRefresh(show.refreshScrollView), () -> show.page);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileShareTheme!commentList.do").get("page")));
	}
}
