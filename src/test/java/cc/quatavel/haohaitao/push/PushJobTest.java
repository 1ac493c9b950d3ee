/*
 * Hands UMessages with after_open go_custom to the notification click handler registered on
 * PushAgent and checks which screen each type and value starts. tap builds the extras from key,
 * value pairs and lets the handler start its activity from the application context. It then
 * requires FLAG_ACTIVITY_NEW_TASK, which a start from outside an activity needs. The returned
 * intent is then used to build the target screen.
 */
package cc.quatavel.haohaitao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.CouponsSilidingActivity;
import cc.quatavel.haohaitao.define.Constant;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

/** A tapped notification reaches PushClickHandler through the Umeng push stand-in and opens its screen. */
public class PushJobTest extends ShopTest {

	/** The user taps a notification with the custom action and these extras; returns what it started. */
	private Intent tap(String... extras) {
		UMessage message = new UMessage();
		message.after_open = "go_custom";
		message.extra = new HashMap<>();
		// Extras are read in pairs, so calls must pass an even count. No arguments give an empty
		// extra map.
		for (int i = 0; i < extras.length; i += 2) {
			message.extra.put(extras[i], extras[i + 1]);
		}
		PushAgent.getInstance(application).getNotificationClickHandler().handleMessage(application, message);
		Intent started = shadowOf(application).getNextStartedActivity();
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		return started;
	}

	@Test
	public void aGoodsNotificationOpensTheGoodsDetail() {
		Intent goods = tap("type", Constant.UmPushType.GOODSDETAIL.getCode(), "value", "3", "title", "奶粉特惠");
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		// The started intent is passed on unchanged, so the detail screen reads goods id 3 from
		// the extras the handler put in.
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, goods).setup().get();
		TextView name = detail.findViewById(R.id.tv_name);
		waitFor("the goods", () -> name.getText().toString().contains("德国婴儿奶粉 800g"));
	}

	@Test
	public void theDeviceRegistersAndANewGoodsNotificationOpensTheDiscoverTabOnItsSecondPage() {
		Intent discover = tap("type", Constant.UmPushType.DISCOVERYNEWGOODS.getCode());
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class, discover).setup().get();
		// The discover tab is index 2 of the tab host, and its pager opens on the second page,
		// index 1.
		assertEquals(2, ((TabHost) tabs.findViewById(android.R.id.tabhost)).getCurrentTab());
		assertEquals(1, application.getViewPager().getCurrentItem());
		// No user is logged in, so the alias stays empty, yet the device still sends its
		// registration id.
		assertEquals("", application.getAlias());
		String device = PushAgent.getInstance(application).getRegistrationId();
		waitFor("the device's registration", () -> server.lastRequest("mobileUserDeviceTokens!addOrUpdateTokens.do") != null
				&& !device.isEmpty() && device.equals(server.lastRequest("mobileUserDeviceTokens!addOrUpdateTokens.do").get("device_tokens")));
	}

	@Test
	public void aNotificationWithoutItsValueOrOfAnUnknownTypeOpensTheHomeTab() {
		// Three cases fall back to the home tab: a goods type with no value, the unknown type 99,
		// and no extras at all. Each carries 首页 in the value extra.
		for (Intent home : new Intent[] { tap("type", Constant.UmPushType.GOODSDETAIL.getCode()), tap("type", "99"), tap() }) {
			assertEquals(TabActivity.class.getName(), home.getComponent().getClassName());
			assertEquals("首页", home.getStringExtra("cc.quatavel.haohaitaovalue"));
		}
		Intent coupons = tap("type", Constant.UmPushType.COUPONS.getCode(), "value", "canUse");
		assertEquals(CouponsSilidingActivity.class.getName(), coupons.getComponent().getClassName());
		// The coupons value canUse maps to the NORMAL coupon type code.
		assertEquals(Constant.CouponsType.NORMAL.getCode(), coupons.getStringExtra("cc.quatavel.haohaitaotype"));
	}
}
