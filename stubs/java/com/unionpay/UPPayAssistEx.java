/*
 * startPayByJAR ignores spId and sysProvider, always uses request code 10, and returns 0.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the UnionPay payment plugin (a billing service). Nothing is sent off this machine:
 * the pay screen it opens answers at once, with "pay_result" set by setPayResult: "fail" (not
 * paid) unless a test set another ("success", "cancel").
 */
public class UPPayAssistEx {
	private static String payResult = "fail";

	/** Test hook: the "pay_result" the next payments are answered with. */
	public static void setPayResult(String result) {
		payResult = result;
	}

	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
			String tn, String serverMode) {
		activity.startActivityForResult(new Intent(activity, payActivity).putExtra("tn", tn)
				.putExtra("mode", serverMode).putExtra("pay_result", payResult), 10);
		return 0;
	}
}
