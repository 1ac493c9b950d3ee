/*
 * Walks the feedback screen: choosing a type from a popup, a refused submit with empty content,
 * and a full submit whose request fields are read back on the server side. The empty submit must
 * come first, since its check is that no feedback request is on record yet.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;

/** Feedback by type, from 我的 → 意见建议. */
public class FeedbackJobTest extends MyTabTest {

	@Test
	public void feedbackByType() {
		AdviceActivity advice = open(R.id.r_advice, AdviceActivity.class);
		TextView type = advice.findViewById(R.id.tv_advice);
		assertEquals("功能建议", type.getText().toString());
		advice.findViewById(R.id.l_advice).performClick();
		tap(shadowOf(application).getLatestPopupWindow().getContentView(), "页面设计").performClick(); // the row showing it
		assertEquals("页面设计", type.getText().toString());

		advice.findViewById(R.id.btn_submit).performClick(); // nothing written yet
		assertEquals("请填写您的建议", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("mobileMember!feeback.do"));

		((EditText) advice.findViewById(R.id.edt_advice)).setText("字体再大一点");
		((EditText) advice.findViewById(R.id.edt_contact)).setText(PHONE);
		advice.findViewById(R.id.btn_submit).performClick();
		// A successful submit closes the screen, so finishing marks the reply as handled.
		waitFor("the feedback sent", advice::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = server.lastRequest("mobileMember!feeback.do");
		// The chosen 页面设计 type goes out as type 4, together with the content and the contact phone
		// typed above.
		assertEquals("4 字体再大一点 13800138000", sent.get("type") + " " + sent.get("content") + " " + sent.get("contactWay"));
	}
}
