/*
 * Logs each notification action through the push library's click handler and records it as an
 * analytics event. Each override first runs the library's default handling, then reports a
 * "click_notification" event tagged with an action name. Dismissals report a separate
 * "dismiss_notification" event instead. For custom actions, the message extras are turned into a
 * Push and handed to PushRouter, which opens the matching screen.
 */
package cc.quatavel.haohaitao.push;

import android.content.Context;

import cc.quatavel.haohaitao.define.Push;

import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.Log;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class PushClickHandler extends UmengNotificationClickHandler {

	private static final String TAG = PushClickHandler.class.getName();

	@Override
	public void autoUpdate(Context context, UMessage uMessage) {
		Log.d(TAG, "autoUpdate");
		// The library's default handling runs first; the analytics event is recorded only after
		// that call returns.
		super.autoUpdate(context, uMessage);
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "auto_update");
		MobclickAgent.onEvent(context, "click_notification", map);
	}

	@Override
	public void dealWithCustomAction(Context context, UMessage uMessage) {
		Log.d(TAG, "dealWithCustomAction");
		super.dealWithCustomAction(context, uMessage);

		// Extras can be absent; an empty map lets the three lookups below yield null rather than
		// throw.
		Map<String, String> extra = uMessage.extra;
		if (extra == null) {
			extra = new HashMap<String, String>();
		}
		// 获取消息主体
		Push push = new Push();
		push.setType(extra.get("type"));
		push.setValue(extra.get("value"));
		push.setTitle(extra.get("title"));
		// Missing fields become "" because PushRouter calls equals on type and value directly, and
		// an empty value sends most types to the home-page fallback.
		if (push.getType() == null) {
			push.setType("");
		}

		if (push.getValue() == null) {
			push.setValue("");
		}

		if (push.getTitle() == null) {
			push.setTitle("");
		}

		// Routing happens before the event is logged, so a launch failure here means no
		// "custom_action" event is sent.
		PushRouter.dispatchPush(push, context);
		
		Map<String, String> m = new HashMap<String, String>();
		m.put("action", "custom_action");
		MobclickAgent.onEvent(context, "click_notification", m);
	}

	@Override
	public void dismissNotification(Context context, UMessage uMessage) {
		Log.d(TAG, "dismissNotification");
		super.dismissNotification(context, uMessage);
		// Unlike the click overrides, a dismissal sends no action map.
		MobclickAgent.onEvent(context, "dismiss_notification");
	}

	@Override
	public void launchApp(Context context, UMessage uMessage) {
		Log.d(TAG, "launchApp");
		super.launchApp(context, uMessage);
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "launch_app");
		MobclickAgent.onEvent(context, "click_notification", map);
	}

	@Override
	public void openActivity(Context context, UMessage uMessage) {
		Log.d(TAG, "openActivity");
		super.openActivity(context, uMessage);
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "open_activity");
		MobclickAgent.onEvent(context, "click_notification", map);
	}

	@Override
	public void openUrl(Context context, UMessage uMessage) {
		Log.d(TAG, "openUrl");
		super.openUrl(context, uMessage);
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "open_url");
		MobclickAgent.onEvent(context, "click_notification", map);
	}

}
