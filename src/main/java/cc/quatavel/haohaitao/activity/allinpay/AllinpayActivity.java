/*
 * Hands a Pay order, received through the cc.quatavel.haohaitaopay extra, to the APPayAssistEx SDK
 * as soon as the activity is created, then reads the SDK's JSON reply in onActivityResult. A reply
 * whose allinpay_pay_res is allinpay_pay_success sets RESULT_OK and opens PaySuccessActivity with
 * the same Pay. Anything else shows a failure dialog and finishes without setting a result.
 */
package cc.quatavel.haohaitao.activity.allinpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.PaySuccessActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;

import com.allinpay.appayassistex.APPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

public class AllinpayActivity extends Activity {
    private Pay pay;

    public void showMessage(String str) {
        new AlertDialog.Builder(this).setMessage(str).setPositiveButton("确定", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null reply with request code 1356 is parsed; every other result goes straight
        // to the superclass call below.
        if (1356 == requestCode && data != null) {
            String result = null;
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(data.getExtras().getString("result"));
                result = jsonResult.getString("allinpay_pay_res");
                // These reads throw JSONException when a key is absent, but result is already
                // assigned by then, so the outcome depends on allinpay_pay_res alone.
                jsonResult.getString("payAmount");
                jsonResult.getString("payTime");
                jsonResult.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse failure before result is assigned leaves it null, which is treated as a
            // failed payment.
            if (result == null || !result.equals("allinpay_pay_success")) {
                showMessage("支付失败！");
                finish();
            } else {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, new Intent());
                Intent intent = new Intent(this, PaySuccessActivity.class);
                this.pay.setMethed(Constant.PayType.ALLINPAY.getName());
                intent.putExtra("cc.quatavel.haohaitaopay", this.pay);
                startActivity(intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay);
        this.pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
        APPayAssistEx.startPay(this, PayJsonBuilder.build(this.pay).toString(), "01");
    }
}
