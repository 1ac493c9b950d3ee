/*
 * Handles the reply to the special-order request sent from CouponsSettlementActivity. It dismisses
 * the progress dialog, fills the returned Pay with its order price as text and the settlement type
 * from the activity's intent, passes it to PayMethedActivity and closes the settlement screen.
 * Only success is overridden here.
 */
package cc.quatavel.haohaitao.marketing;

import android.content.Intent;

import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.define.Pay;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class PaySubmitCallback extends NetSuccessCallback{

    final CouponsSettlementActivity activity;
    
    PaySubmitCallback(CouponsSettlementActivity activity) {
        this.activity = activity;
    }
    
    public boolean handlePay(String url, Pay pay, AjaxStatus status) {
        activity.progressDialogDissmiss();
        Intent intent = new Intent(activity.context, PayMethedActivity.class);
        // The Pay carries the server's order price as text, not the total computed on the
        // settlement screen.
        pay.setPrice(pay.getOrderPrice() + "");
        pay.setSettleType(activity.getIntent().getStringExtra("cc.quatavel.haohaitaotype"));
        intent.putExtra("cc.quatavel.haohaitaopay", pay);
        activity.startActivity(intent);
        // finish runs after startActivity, so going back from the payment screen does not return
        // to this confirmation screen.
        activity.finish();
        return false;
    }
    
    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return handlePay(url, (Pay)object, status);
    }
}
