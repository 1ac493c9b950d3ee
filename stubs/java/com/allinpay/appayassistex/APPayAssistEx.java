package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Allinpay payment assistant (a billing service). Nothing is sent off this
 * machine: the pay screen it opens (APPayActivity, request code 1356) answers at once with
 * "allinpay_pay_res" set by setPayResult: "allinpay_pay_fail" (not paid) unless a test set another.
 */
public class APPayAssistEx {
	private static String payResult = "allinpay_pay_fail";

	/** Test hook: the "allinpay_pay_res" the next payments are answered with. */
	public static void setPayResult(String result) {
		payResult = result;
	}

	public static void startPay(Activity activity, String payData, String serverMode) {
		activity.startActivityForResult(new Intent(activity, APPayActivity.class).putExtra("payData", payData)
				.putExtra("mode", serverMode).putExtra("allinpay_pay_res", payResult), 1356);
	}
}
