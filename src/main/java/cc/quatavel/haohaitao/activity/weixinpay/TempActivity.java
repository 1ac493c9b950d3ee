/*
 * Intermediate screen that requests WeChat prepay data for the Pay order in the intent as soon as
 * it is created. TempPrepayCallback then opens PayActivity for result. This screen closes with
 * RESULT_OK when PayActivity returns RESULT_OK. Otherwise it closes on the next resume, where a
 * selected id of "1" in the application counts as success.
 */
package cc.quatavel.haohaitao.activity.weixinpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.util.MyApplication;

@SuppressLint("SimpleDateFormat")
public class TempActivity extends BaseActivity
{
	/**
	 * 微信支付参数
	 */
	Pay pay;
	/**
	 * 第一次可见
	 */
	private boolean firstResume = true;

	private void requestWechatPrepay()
	{
		param = getBasicParam();
		param.put("orderSn", pay.getOrderSn());
		ajax("mobilePay!wechatAppPay.do", param, true, Pay.class, new TempPrepayCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a RESULT_OK from PayActivity is passed on here; any other result leaves the
		// decision to onResume.
		if (resultCode == RESULT_OK)
		{
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixin_pay);
		setTitleVisible(View.GONE);
		pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
		requestWechatPrepay();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (!firstResume)
		{
			MyApplication shareData = ((MyApplication) getApplication());
			String tag = shareData.getSelectedId();
			if (tag.equals("1")/* 成功 */)
			{
				shareData.setSelectedId("-1");
				setResult(RESULT_OK, new Intent());
				finish();
			}
			else
			{
				finish();
			}
		}
		firstResume = false;
	}
}
