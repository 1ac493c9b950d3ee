/*
 * Static helpers that check the active network, start dialer and browser activities, and hide the
 * soft keyboard.
 */
package com.obsatia.mylibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 设备相关：网络状态、拨号、浏览器、软键盘
 */
public class DeviceUtil {

	/**
	 * 是否有可用网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 当前是否连着WiFi
	 */
	public static boolean isWifiActive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Only the active network's type is checked, so a connected Wi-Fi that is not the active
		// network reports false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 拨打电话
	 */
	public static void call(String phone, Context context) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission; without it, startActivity
		// throws a SecurityException.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		// NEW_TASK lets a non-Activity context, such as the application, start these activities.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 用外部浏览器打开网址
	 */
	public static void callWeb(String url, Context context) {
		// If no app can open the URI, startActivity throws ActivityNotFoundException, which is not
		// caught here.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideInput(Context context, EditText editText) {
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

}
