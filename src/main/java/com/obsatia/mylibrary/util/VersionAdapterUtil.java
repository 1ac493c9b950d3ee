/*
 * Sets a view's background through the call the running platform has: setBackground exists only
 * from API level 16, and setBackgroundDrawable is the older form.
 */
package com.obsatia.mylibrary.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * 不同系统版本的兼容
 */
public class VersionAdapterUtil {

	/**
	 * 设置背景
	 */
	@SuppressWarnings("deprecation")
	public static void setBackground(Drawable drawable, View view) {
		if (Build.VERSION.SDK_INT >= 16) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

}
