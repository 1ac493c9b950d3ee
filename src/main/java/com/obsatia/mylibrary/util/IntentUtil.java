/*
 * Helpers that check whether another app is present and open a chat in another app through a
 * custom URI scheme.
 */
package com.obsatia.mylibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 跳转其他应用
 */
public class IntentUtil {

	/**
	 * 是否安装了指定包名的应用（看它的数据目录是否存在）
	 */
	public static boolean isInstallByread(String packageName) {
		// Checks for the package's folder under the system data directory instead of asking
		// PackageManager.
		return new File(Environment.getDataDirectory(), "data/" + packageName).exists();
	}

	/**
	 * 打开与指定QQ号的会话
	 */
	public static void jumpToQQ(String qq, Context context) {
		String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
