package cc.quatavel.haohaitao.activity.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.PaySuccessActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;

/**
 * 支付宝支付: pays the order in the "pay" extra with the Alipay SDK and answers RESULT_OK on
 * success.
 */
public class AliPayActivity extends Activity {
    private Pay pay;

    /**
     * Order string in the Alipay SDK's key="value" form, signed by the server (sign, signType).
     */
    private String buildOrderInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"YOUR_ALIPAY_PARTNER\"");
        sb.append("&seller_id=\"YOUR_ALIPAY_SELLER\"");
        sb.append("&out_trade_no=\"").append(pay.getOrderSn()).append("\"");
        sb.append("&subject=\"").append(pay.getOrderSn()).append("\"");
        sb.append("&body=\"").append(pay.getOrderSn()).append("\"");
        sb.append("&total_fee=\"").append(pay.getPrice()).append("\"");
        sb.append("&notify_url=\"").append(pay.getNotify_url()).append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"");
        try {
            sb.append("&sign=\"").append(URLEncoder.encode(pay.getSign(), "UTF-8")).append("\"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sb.append("&sign_type=\"").append(pay.getSignType()).append("\"");
        return sb.toString();
    }

    /**
     * The SDK answers e.g. "resultStatus={9000};memo={};result={...}". 9000 is paid, 8000 is still
     * being confirmed, anything else is not paid.
     */
    final void showResult(String result) {
        String status = "";
        int start = result == null ? -1 : result.indexOf("resultStatus={");
        if (start >= 0) {
            start += "resultStatus={".length();
            status = result.substring(start, result.indexOf("}", start));
        }
        if (status.equals("9000")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            // -1 is RESULT_OK.
            setResult(-1, new Intent());
            // A web page (h5Pay) carries on by itself once it gets RESULT_OK.
            if (pay.getH5Pay() == 0) {
                Intent intent = new Intent(this, PaySuccessActivity.class);
                pay.setMethed(Constant.PayType.ZHIFUBAO.getName());
                intent.putExtra("cc.quatavel.haohaitaopay", pay);
                startActivity(intent);
            }
        } else if (status.equals("8000")) {
            Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay);
        this.pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
        final String orderInfo = buildOrderInfo();
        // PayTask.pay blocks until the user leaves the Alipay screen, so it runs off the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                final String result = new PayTask(AliPayActivity.this).pay(orderInfo, true);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showResult(result);
                    }
                });
            }
        }).start();
    }
}
