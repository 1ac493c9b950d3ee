/*
 * Launches a WeChat payment for the Pay order in the intent and closes once the user comes back.
 * onCreate first checks that WeChat is installed. It then either sends the pay request straight
 * from the Pay's fields or, for H5 orders, asks the server for prepay data through
 * PayPrepayCallback, which fills the Pay and calls startWeixinPay. The outcome is read on the
 * second onResume from the application's selected id.
 */
package cc.quatavel.haohaitao.activity.weixinpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.util.MyApplication;

import com.obsatia.mylibrary.util.IntentUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayActivity extends BaseActivity
{
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	PayReq payRequest;
	/**
	 * 微信支付参数
	 */
	Pay pay;
	/**
	 * 第一次可见
	 */
	private boolean firstResume = true;


	/**
	 * 启动微信支付
	 */
	final void startWeixinPay()
	{
		// Fills payRequest from the Pay's prepay id, nonce, timestamp and signature plus fixed app
		// and partner ids, then sends it. payRequest is created in onCreate, so this must not run
		// before onCreate.
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		payRequest.appId = "YOUR_WECHAT_APP_ID";
		payRequest.partnerId = "YOUR_WECHAT_PARTNER_ID";
		payRequest.prepayId = pay.getPrepayid();
		payRequest.packageValue = "Sign=WXPay";
		payRequest.nonceStr = pay.getNonceStr();
		payRequest.timeStamp = pay.getTimeStamp();
		payRequest.sign = pay.getSign();
		msgApi.sendReq(payRequest);

		((MyApplication) getApplication()).setPay(pay);
	}

	private void requestWechatPrepay()
	{
		param = getBasicParam();
		param.put("orderSn", pay.getOrderSn());

		progressDialogShow();

		ajax("mobilePay!wechatAppPay.do", param, true, Pay.class, new PayPrepayCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixin_pay);
		setTitleVisible(View.GONE);
		payRequest = new PayReq();
		pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");

		// Without the WeChat app there is nothing to hand the request to, so the screen closes
		// with a toast before pay is used.
		if (!IntentUtil.isInstallByread("com.tencent.mm"))
		{
			showShortToast("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
			finish();
			return;
		}
		// A nonzero H5 flag means prepay data must be fetched first; 0 means the Pay already
		// carries it.
		if (pay.getH5Pay() != 0)
		{
			requestWechatPrepay();
		}
		else
		{
			startWeixinPay();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Hides the prepay request's progress dialog whenever the screen becomes visible again.
		progressDialogDissmiss();
		// The first resume follows onCreate; a later one means the user came back from WeChat. A
		// selected id of "1" is reset to "-1" and reported as RESULT_OK; any other value just
		// closes.
		if (!firstResume)
		{
			MyApplication shareData = ((MyApplication) getApplication());
			String tag = shareData.getSelectedId();
			if (tag.equals("1"))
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
