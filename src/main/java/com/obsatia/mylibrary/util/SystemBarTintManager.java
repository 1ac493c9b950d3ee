/*
 * Covers the status bar with a plain view so that a translucent status bar can be given a colour
 * and an alpha. The constructor sizes the view to the system status bar height and adds it,
 * hidden, to the top of the decor view. The three setters then change only that view's visibility,
 * background colour and alpha.
 */
package com.obsatia.mylibrary.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏的着色：在状态栏位置放一块可设颜色、透明度的视图
 */
public class SystemBarTintManager {

	private View mStatusBarTintView;

	public SystemBarTintManager(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		int height = 0;
		// Looks the height up in the platform's own dimension resources. If it is not found, the
		// view stays 0 pixels high and shows nothing even when enabled.
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			height = activity.getResources().getDimensionPixelSize(resourceId);
		}
		mStatusBarTintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, height);
		params.gravity = Gravity.TOP;
		mStatusBarTintView.setLayoutParams(params);
		mStatusBarTintView.setVisibility(View.GONE);
		decorView.addView(mStatusBarTintView);
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setTintColor(int color) {
		mStatusBarTintView.setBackgroundColor(color);
	}

	public void setTintAlpha(float alpha) {
		mStatusBarTintView.setAlpha(alpha);
	}

}
