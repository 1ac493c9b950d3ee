/*
 * Network callback for TempActivity's prepay request. On success it copies the WeChat prepay
 * fields into the activity's Pay, marks the method as WeChat and starts PayActivity for result
 * with that Pay. On failure it closes TempActivity.
 */
package cc.quatavel.haohaitao.activity.weixinpay;

import android.content.Intent;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 微信获取签名回调
 */
class TempPrepayCallback implements NetCallback
{
	final TempActivity activity;

	TempPrepayCallback(TempActivity activity)
    {
		this.activity = activity;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status)
	{
		return onPrepayReceived(url, (Pay) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status)
	{
		return onPrepayFailed(url, (Pay) json, status);
	}

	boolean onPrepayReceived(String url, Pay data, AjaxStatus status)
	{
		activity.pay.setMethed(Constant.PayType.WEIXIN.getName());
		activity.pay.setPrepayid(data.getPrepayid());
		activity.pay.setNonceStr(data.getNonceStr());
		activity.pay.setTimeStamp(data.getTimeStamp());
		activity.pay.setSign(data.getSign());

		Intent intent = new Intent(activity.context, PayActivity.class);
		intent.putExtra("cc.quatavel.haohaitaopay", activity.pay);
		// TempActivity.onActivityResult checks only the result code, not request code 1.
		activity.startActivityForResult(intent, 1);
		return false;
	}

	boolean onPrepayFailed(String url, Pay data, AjaxStatus status)
	{
		activity.finish();
		return false;
	}
}
