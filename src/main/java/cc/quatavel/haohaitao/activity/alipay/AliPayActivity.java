/*
 * A payment screen that makes no payment. It shows a failure toast, answers RESULT_CANCELED and
 * closes during onCreate.
 */
package cc.quatavel.haohaitao.activity.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 支付宝支付: opened with the order's Pay in the "cc.quatavel.haohaitaopay" extra by the cashier
 * and by a web page's appPay; RESULT_OK would mean paid. No Alipay SDK is part of the app, so no
 * payment is made here: the screen says so and answers not paid, the path its callers handle.
 */
public class AliPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        // finish in onCreate closes the screen before it is shown, so the caller gets the cancel
        // reply at once.
        finish();
    }
}
