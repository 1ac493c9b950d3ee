package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Allinpay pay screen: it closes at once with the result JSON under "result",
 * its answer the one APPayAssistEx.startPay gave it (not paid unless a test set another).
 */
public class APPayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JSONObject result = new JSONObject();
		try {
			result.put("allinpay_pay_res", getIntent().getStringExtra("allinpay_pay_res"));
			result.put("payTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
			JSONObject pay = new JSONObject(getIntent().getStringExtra("payData"));
			result.put("payAmount", pay.optString("orderAmount"));
			result.put("payOrderId", pay.optString("orderNo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
		finish();
	}
}
