/*
 * Covers purchase questions: asking one from goods 2's page, seeing it in the replied and pending
 * lists, refusing blank text, and paging on the two screens that show those lists. ask() opens the
 * 我的 tab, builds the goods page, waits for its name and then follows the 咨询 button to the question
 * form. What the form sent is read back from the stub server with lastRequest, and the lists are
 * read from the fragments' own data and rows.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.BuyPurchaseConsultingActivity;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;

/** Ask from a goods page (咨询) by type; the lists under 我的 → 购买咨询. */
public class ConsultingJobTest extends MyTabTest {

	private BuyPurchaseConsultingActivity ask() {
		// myTab() runs first; the first test later goes back to its 我的 fragment through tabs.
		myTab();
		Intent tile = new Intent(application, GoodsDetailActivity.class).putExtra("cc.quatavel.haohaitaogood.id", "2");
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, tile).setup().get();
		// The name text is filled only once the goods have loaded, so 咨询 is not clicked on an
		// empty page.
		waitFor("the goods", () -> ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);
		detail.findViewById(R.id.l_consult).performClick();
		return follow(detail, BuyPurchaseConsultingActivity.class);
	}

	@Test
	public void askByTypeThenSeeItPending() {
		BuyPurchaseConsultingActivity ask = ask();
		TextView type = ask.findViewById(R.id.tv_advice);
		// A new question starts with the 支付问题 type.
		assertEquals("支付问题", type.getText().toString());
		ask.findViewById(R.id.l_advice).performClick();
		tap(shadowOf(application).getLatestPopupWindow().getContentView(), "配送问题").performClick(); // the row showing it
		assertEquals("配送问题", type.getText().toString());
		((EditText) ask.findViewById(R.id.edt_advice)).setText("什么时候发货？");
		((EditText) ask.findViewById(R.id.edt_contact)).setText(PHONE);
		ask.findViewById(R.id.btn_submit).performClick();
		waitFor("the question sent", ask::isFinishing);
		assertEquals("提交成功，客服会尽快回复您", ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = server.lastRequest("mobileMember!buyConsult.do");
		// Goods 2, type "3" for 配送问题 and the text, joined with spaces, give "2 3 什么时候发货？".
		assertEquals("2 3 什么时候发货？", sent.get("goodsId") + " " + sent.get("type") + " " + sent.get("content"));

		tabs.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(R.id.r_consulting).performClick();
		PurchaseConsultingSilidingActivity lists = follow(tabs, PurchaseConsultingSilidingActivity.class);
		// Fragment 0 is the replied list and fragment 1 the pending one.
		RepliedConsultFragment replied = (RepliedConsultFragment) lists.getSupportFragmentManager().getFragments().get(0);
		PendingConsultFragment pending = (PendingConsultFragment) lists.getSupportFragmentManager().getFragments().get(1);
		// The replied list already holds one answered question; the pending list holds the one
		// just sent.
		ticking("both lists", () -> replied.consultList.size() == 1 && pending.consultList.size() == 1);
		assertEquals("[1段适合0-6个月的宝宝。]", texts(replied.listView, R.id.tv_answer).toString());
		assertEquals("[韩国气垫BB霜 15g: 什么时候发货？]", "[" + texts(pending.listView, R.id.tv_title).get(0) + ": "
				+ texts(pending.listView, R.id.tv_question).get(0) + "]");
	}

	@Test
	public void aFailedPullUpOnEitherTabAsksForTheSamePageAgain() throws Exception {
		login();
		// The question is posted straight to the server so both lists have one item without going
		// through the form.
		post("mobileMember!buyConsult.do", "goodsId", "2", "type", "3", "content", "什么时候发货？");
		PurchaseConsultingActivity screen = Robolectric.buildActivity(PurchaseConsultingActivity.class).setup().get();
		settle();
		waitFor("both tabs", () -> screen.repliedItems.size() == 1 && screen.toReplyItems.size() == 1);
		// Each tab has its own listener and page field, and each retry is checked in turn.
		retriedPullUp(() -> new FirstTabRefreshListener(screen).onPullUpToRefresh(screen.repliedListView), () -> screen.repliedPage);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileMember!consultList.do").get("page")));
		retriedPullUp(() -> new SecondTabRefreshListener(screen).onPullUpToRefresh(screen.toReplyListView), () -> screen.toReplyPage);
	}

	@Test
	public void aFailedPullUpOnEitherListAsksForTheSamePageAgain() throws Exception {
		login();
		post("mobileMember!buyConsult.do", "goodsId", "2", "type", "3", "content", "什么时候发货？");
		PurchaseConsultingSilidingActivity lists = open(R.id.r_consulting, PurchaseConsultingSilidingActivity.class);
		RepliedConsultFragment replied = (RepliedConsultFragment) lists.getSupportFragmentManager().getFragments().get(0);
		PendingConsultFragment pending = (PendingConsultFragment) lists.getSupportFragmentManager().getFragments().get(1);
		ticking("both lists", () -> replied.consultList.size() == 1 && pending.consultList.size() == 1);
		retriedPullUp(() -> new RepliedRefreshListener(replied).onPullUpToRefresh(replied.refreshList), () -> replied.pageIndex);
		waitFor("page 2", () -> "2".equals(server.lastRequest("mobileMember!consultList.do").get("page")));
		retriedPullUp(() -> new PendingRefreshListener(pending).onPullUpToRefresh(pending.refreshList), () -> pending.pageIndex);
		// replyStatus "0" marks the pending list's request; both parts read the same last
		// consultList request.
		waitFor("page 2 of the pending", () -> "0 2".equals(server.lastRequest("mobileMember!consultList.do").get("replyStatus") + " "
				+ server.lastRequest("mobileMember!consultList.do").get("page")));
	}

	@Test
	public void aBlankQuestionIsNotSent() {
		BuyPurchaseConsultingActivity ask = ask();
		((EditText) ask.findViewById(R.id.edt_advice)).setText("   ");
		ask.findViewById(R.id.btn_submit).performClick();
		assertEquals("请填写咨询内容", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("mobileMember!buyConsult.do"));
	}
}
