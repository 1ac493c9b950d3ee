/*
 * Duration tracking, onResume, onPause and onKillProcess are empty here, while the real agent
 * records sessions with them.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.social.UMPlatformData;

import java.util.Map;

/**
 * Stand-in for Umeng analytics: events are only written to the local log. Nothing is sent off this
 * machine.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onKillProcess(Context context) {
	}

	public static void onProfileSignIn(String provider, String userId) {
		Log.d(TAG, "sign in " + provider + " " + userId);
	}

	public static void onProfileSignOff() {
		Log.d(TAG, "sign off");
	}

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> values) {
		Log.d(TAG, eventId + " " + values);
	}

	public static void onSocialEvent(Context context, UMPlatformData data) {
		Log.d(TAG, "social " + data);
	}
}
