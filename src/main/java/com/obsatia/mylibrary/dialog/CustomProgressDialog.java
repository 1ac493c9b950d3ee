/*
 * Shows a bare spinner in a dialog with no title and a transparent window background, so only the
 * ProgressBar is visible.
 */
package com.obsatia.mylibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中进度对话框
 */
public class CustomProgressDialog extends Dialog {

	/**
	 * Mirrors the last flag given to setCancelable so isCancelable can report it; starts true,
	 * like a new Dialog.
	 */
	private boolean cancelable = true;

	public CustomProgressDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public static CustomProgressDialog createDialog(Context context) {
		return new CustomProgressDialog(context);
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
		cancelable = flag;
	}

	public boolean isCancelable() {
		return cancelable;
	}

}
