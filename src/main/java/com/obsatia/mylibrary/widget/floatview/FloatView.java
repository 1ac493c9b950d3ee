/*
 * A view meant to float in its own window at the right edge. The constructor prepares the window
 * layout params, and setTopBottom changes the vertical anchor and offset. Both setTopBottom and
 * hide call the window manager only while the view is attached.
 */
package com.obsatia.mylibrary.widget.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮在窗口右侧的视图（购物车角标）；setTopBottom设定离窗口上、下边的距离，hide()移出窗口
 */
public class FloatView extends FrameLayout {

	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mParams;

	public FloatView(Context context) {
		super(context);
		mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Not focusable, so keys and focus stay with the window underneath; the translucent format
		// allows see-through pixels.
		mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		mParams.gravity = Gravity.RIGHT | Gravity.TOP;
	}

	/**
	 * 离窗口上边top、下边bottom像素；top为0时贴下边
	 */
	public void setTopBottom(int top, int bottom) {
		// y counts from the anchored edge: (200, 0) puts the view 200px below the top, and (0,
		// 120) puts it 120px above the bottom.
		if (top != 0) {
			mParams.gravity = Gravity.RIGHT | Gravity.TOP;
			mParams.y = top;
		} else {
			mParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			mParams.y = bottom;
		}
		// When the view is not attached, the new values are only kept in mParams.
		if (getParent() != null) {
			mWindowManager.updateViewLayout(this, mParams);
		}
	}

	/**
	 * 从窗口移除
	 */
	public void hide() {
		if (getParent() != null) {
			mWindowManager.removeView(this);
		}
	}

}
