/*
 * Base class for request and dialog callbacks: subclasses override onSuccess and onError, and
 * every NetCallback and DialogCallback entry point ends in onFinished. Which progress dialog gets
 * closed depends on the constructor. An explicit Dialog wins; otherwise the activity's own
 * progress dialog is closed. Nothing is closed when progressType is none or when no activity was
 * given.
 */
package cc.quatavel.haohaitao.activity.person;

import android.app.Dialog;
import android.util.Log;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 网络请求回调：成功时 onSuccess，失败时 onError，两者之后都调 onFinished，
 * 由它按 ProgressType 关闭进度框。作为对话框的确认回调时，确认即算成功（没有数据）。
 */
public abstract class AjaxCallBack<T> implements NetCallback<T>, DialogCallback {

	private BaseActivity activity;
	private Dialog progressDialog;
	private ProgressType progressType = ProgressType.none;
	/** 第三方登录的平台名，只用于错误日志 */
	private String platformName;

	/**
	 * Leaves activity null and progressType none, so onFinished does nothing.
	 */
	public AjaxCallBack() {
	}

	/**
	 * Defaults to closing the activity's progress dialog when the request ends.
	 */
	public AjaxCallBack(BaseActivity activity) {
		this(activity, ProgressType.hminssProgressDialog);
	}

	/**
	 * The given dialog is the one closed when the request ends.
	 */
	public AjaxCallBack(BaseActivity activity, Dialog progressDialog) {
		this(activity, ProgressType.hminssProgressDialog);
		this.progressDialog = progressDialog;
	}

	public AjaxCallBack(BaseActivity activity, ProgressType progressType) {
		this.activity = activity;
		this.progressType = progressType;
	}

	public AjaxCallBack(BaseActivity activity, String platformName, ProgressType progressType) {
		this(activity, progressType);
		this.platformName = platformName;
	}

	public void onSuccess(T data) {
	}

	public void onError(String errorCode, String msg, String result) {
		// A null platformName is left out, so errorCode 500 with msg timeout logs as "500
		// timeout".
		Log.w("AjaxCallBack", (platformName == null ? "" : platformName + " ") + errorCode + " " + msg);
	}

	public void onFinished() {
		if (progressType != ProgressType.hminssProgressDialog) {
			return;
		}
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} else if (activity != null) {
			activity.progressDialogDissmiss();
		}
	}

	@Override
	public boolean success(String url, T object, AjaxStatus status) {
		onSuccess(object);
		onFinished();
		return false;
	}

	/**
	 * A reply with a wrong code gives its own error code and message; no reply at all gives the
	 * transport status.
	 */
	@Override
	public boolean failure(String url, T object, AjaxStatus status) {
		if (object instanceof GenralParam) {
			GenralParam reply = (GenralParam) object;
			onError(reply.getErrorCode(), reply.getMessage(), status.getError());
		} else {
			onError(String.valueOf(status.getCode()), status.getMessage(), status.getError());
		}
		onFinished();
		return false;
	}

	@Override
	public boolean callback() {
		// onSuccess receives null here, so subclasses used as dialog callbacks must allow a null
		// argument.
		onSuccess(null);
		onFinished();
		return false;
	}
}
