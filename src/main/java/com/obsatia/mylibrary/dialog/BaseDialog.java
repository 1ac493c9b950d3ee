/*
 * Wraps an Android Dialog for subclasses, and its calls must come in order. First
 * requestWindowFeature for any features, then headInit to build the dialog and inflate the layout.
 * The subclass then assigns btnConfirm and btnCancel before bottomInit wires them, and showDialog
 * comes last. Methods that touch dialog or a button need the earlier step, since those fields stay
 * null until then; only closeDialog and dismiss check for null.
 */
package com.obsatia.mylibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 对话框基类：headInit建立对话框并载入布局，bottomInit绑定确认/取消按钮
 */
public class BaseDialog {

	public Dialog dialog;
	protected View view;
	protected Window window;
	protected Button btnConfirm;
	protected Button btnCancel;
	/** 确认按钮回调 */
	public DialogCallback confirmCallbcak;

	/** headInit之前请求的窗口特性 */
	private ArrayList<Integer> features = new ArrayList<Integer>();

	public BaseDialog() {
	}

	/**
	 * 请求窗口特性，须在headInit之前调用
	 */
	public void requestWindowFeature(int featureId) {
		features.add(featureId);
	}

	public void headInit(Context context, int layoutRes) {
		headInit(context, layoutRes, 0);
	}

	/**
	 * 建立对话框并载入布局；styleRes为0时用默认主题
	 */
	public void headInit(Context context, int layoutRes, int styleRes) {
		dialog = new Dialog(context, styleRes);
		// Features are applied before setContentView because the platform rejects window features
		// once content has been added.
		for (int featureId : features) {
			dialog.requestWindowFeature(featureId);
		}
		// Inflated with no parent, so the layout root's own layout attributes have no container to
		// apply to.
		view = LayoutInflater.from(context).inflate(layoutRes, null);
		dialog.setContentView(view);
		window = dialog.getWindow();
	}

	/**
	 * 绑定确认、取消按钮；btnConfirm、btnCancel须先赋值
	 */
	public void bottomInit() {
		if (btnConfirm != null) {
			btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null callback closes at once; otherwise the dialog stays open whenever
					// callback returns false.
					if (confirmCallbcak == null || confirmCallbcak.callback()) {
						closeDialog();
					}
				}
			});
		}
		if (btnCancel != null) {
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeDialog();
				}
			});
		}
	}

	public void setConfirmCallback(DialogCallback callback) {
		this.confirmCallbcak = callback;
	}

	public void showDialog() {
		dialog.show();
	}

	public void closeDialog() {
		// Does nothing before headInit or when the dialog is already hidden.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void dismiss() {
		closeDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	public void setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		dialog.setOnDismissListener(listener);
	}

	/**
	 * 对话框标题（窗口标题栏，请求了无标题时不显示）
	 */
	public void setTitle(String title) {
		dialog.setTitle(title);
	}

	public void setSureText(String text) {
		btnConfirm.setText(text);
	}

	public void setCancelText(String text) {
		btnCancel.setText(text);
	}

	/**
	 * 标题文字颜色；无标题栏时不做任何事
	 */
	public void setTitleColor(int color) {
		View title = dialog.findViewById(android.R.id.title);
		if (title instanceof TextView) {
			((TextView) title).setTextColor(color);
		}
	}

	/**
	 * 标题下分隔线颜色；无分隔线时不做任何事
	 */
	public void setDivierColor(int color) {
		// getIdentifier returns 0 when the platform has no such id, and then nothing is looked up.
		int dividerId = dialog.getContext().getResources().getIdentifier("titleDivider", "id", "android");
		View divider = dividerId == 0 ? null : dialog.findViewById(dividerId);
		if (divider != null) {
			divider.setBackgroundColor(color);
		}
	}

}
