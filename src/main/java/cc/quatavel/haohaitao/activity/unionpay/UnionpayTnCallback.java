/*
 * Network callback for the tn request issued by UnionpayBaseActivity. A non-empty tn is stored in
 * the activity's Pay and the UnionPay plugin is started in server mode "00". An empty tn or a
 * failed request closes the activity.
 */
package cc.quatavel.haohaitao.activity.unionpay;

import android.widget.Toast;

import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * 银联获取tn回调
 */
class UnionpayTnCallback implements NetCallback
{
	final UnionpayBaseActivity activity;

	UnionpayTnCallback(UnionpayBaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status)
	{
		return onTnReceived(url, (Pay) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status)
	{
		return onTnFailed(url, (Pay) json, status);
	}

	boolean onTnReceived(String url, Pay data, AjaxStatus status)
	{
		activity.progressDialogDissmiss();

		// An empty tn is treated like a failed request: a toast is shown and the payment screen
		// closes without starting the plugin.
		if (data.getTn().equals(""))
		{
			Toast.makeText(activity.context, "\u8bf7\u6c42\u5931\u8d25", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		else
		{
			activity.pay.setTn(data.getTn());
			activity.startPay(activity, activity.pay.getTn(),
					"00");
		}

		return false;
	}

	boolean onTnFailed(String url, Pay data, AjaxStatus status)
	{
		// Closes the payment screen without starting the plugin.
		activity.finish();
		return false;
	}
}
