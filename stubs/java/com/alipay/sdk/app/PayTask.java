package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK (a billing service). Nothing is sent off this machine: every
 * payment is answered as not paid (resultStatus 6001, cancelled) unless a test set another status.
 */
public class PayTask {
	private static String resultStatus = "6001";

	/** Test hook: the resultStatus the next payments are answered with (9000 is paid). */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return "resultStatus={" + resultStatus + "};memo={};result={" + orderInfo + "}";
	}
}
