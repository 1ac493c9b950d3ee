/*
 * A send-code button that disables itself during a 60-second countdown. Clicks go to whichever of
 * the two callbacks was set last. Callback starts the countdown itself once its check passes,
 * while DialogCallback leaves start() to the caller. mTick runs on the main looper, updates the
 * text each second and restores it at the end.
 */
package com.obsatia.mylibrary.widget.button;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.obsatia.mylibrary.dialog.DialogCallback;

/**
 * 获取验证码按钮：start()后倒计时60秒，期间不可点，结束后恢复原文字
 */
public class VerificationButton extends Button implements View.OnClickListener {

	/** 倒计时秒数 */
	public static final int COUNT_DOWN_SECONDS = 60;

	/**
	 * Seconds still to wait; 0 means idle, which start() relies on to ignore repeat calls.
	 */
	private int mSecondsLeft = 0;
	private CharSequence mNormalText;
	private DialogCallback mDialogCallback;
	private Callback mCallback;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	private Runnable mTick = new Runnable() {
		@Override
		public void run() {
			// Trace: start() shows 60, the ticks then show 59 down to 1, and the tick that reaches
			// 0 restores mNormalText and enables the button, about 60 seconds after start().
			mSecondsLeft--;
			if (mSecondsLeft > 0) {
				setText(mSecondsLeft + "秒后重发");
				mHandler.postDelayed(this, 1000);
			} else {
				setText(mNormalText);
				setEnabled(true);
			}
		}
	};

	public VerificationButton(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public VerificationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	/**
	 * 点击时调用callback()（由它校验并发送验证码，成功后再调用start()）
	 */
	public void setCallBack(DialogCallback callback) {
		// Only one callback is kept; setting this one clears the other.
		mDialogCallback = callback;
		mCallback = null;
	}

	/**
	 * 点击时preparvVerify()通过即开始倒计时并调用runVerify()
	 */
	public void setCallBack(Callback callback) {
		mCallback = callback;
		mDialogCallback = null;
	}

	@Override
	public void onClick(View v) {
		if (mCallback != null) {
			if (mCallback.preparvVerify()) {
				start();
				mCallback.runVerify();
			}
		} else if (mDialogCallback != null) {
			mDialogCallback.callback();
		}
	}

	/**
	 * 开始倒计时；已在倒计时中则不做任何事
	 */
	public void start() {
		if (mSecondsLeft > 0) {
			return;
		}
		// The text from before the countdown is saved here so that the final tick can put it back.
		mNormalText = getText();
		mSecondsLeft = COUNT_DOWN_SECONDS;
		setEnabled(false);
		setText(mSecondsLeft + "秒后重发");
		mHandler.postDelayed(mTick, 1000);
	}

	/**
	 * 发送前的校验与发送
	 */
	public interface Callback {

		/**
		 * 校验，返回true才发送
		 */
		boolean preparvVerify();

		/**
		 * 发送验证码
		 */
		void runVerify();
	}

}
