/*
 * Concrete UnionPay payment screen: implements startPay by launching the UnionPay plugin's
 * PayActivity through UPPayAssistEx with the given transaction number and server mode.
 */
package cc.quatavel.haohaitao.activity.unionpay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class UnionpayActivity extends UnionpayBaseActivity
{
	@Override
	public void startPay(Activity activity, String tn, String serverMode)
    {
		UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, serverMode);
    }
}
