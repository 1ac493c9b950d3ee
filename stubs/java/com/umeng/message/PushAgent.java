/*
 * The registration id is a random UUID without dashes (32 hex digits), written only when the
 * preferences lack one, so later enable calls keep it.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Umeng push. Enabling gives this install a registration id (kept in the app's
 * preferences); a message is handed on with getNotificationClickHandler().handleMessage(...),
 * which reaches the click handler the app set. Nothing is sent off this machine.
 */
public class PushAgent {
	private static PushAgent instance;
	private Context context;
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
	private boolean debugMode;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		// the latest application's context (a new one comes with each test)
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void enable() {
		SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
		if (!prefs.contains("registration_id")) {
			prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
		}
	}

	/** "" until enable() ran. */
	public String getRegistrationId() {
		return context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE).getString("registration_id", "");
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		this.clickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return clickHandler;
	}
}
