/*
 * Any other after_open, including go_app and null, launches the app; started intents carry
 * FLAG_ACTIVITY_NEW_TASK because the context need not be an activity.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push's notification click handler. handleMessage runs the action the message
 * names; the app overrides the actions.
 */
public class UmengNotificationClickHandler {

	public void handleMessage(Context context, UMessage msg) {
		if ("go_url".equals(msg.after_open)) {
			openUrl(context, msg);
		} else if ("go_activity".equals(msg.after_open)) {
			openActivity(context, msg);
		} else if ("go_custom".equals(msg.after_open)) {
			dealWithCustomAction(context, msg);
		} else {
			launchApp(context, msg);
		}
	}

	public void autoUpdate(Context context, UMessage msg) {
	}

	public void dealWithCustomAction(Context context, UMessage msg) {
	}

	public void dismissNotification(Context context, UMessage msg) {
	}

	public void launchApp(Context context, UMessage msg) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent != null) {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	public void openActivity(Context context, UMessage msg) {
		if (!TextUtils.isEmpty(msg.activity)) {
			context.startActivity(new Intent().setClassName(context, msg.activity)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	public void openUrl(Context context, UMessage msg) {
		if (!TextUtils.isEmpty(msg.url)) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
