/*
 * Cashier screen that shows the order price for a Pay received through the
 * cc.quatavel.haohaitaopay extra and starts one of four payment routes. Alipay and Allinpay run in
 * their own activities, started for result. WeChat and UnionPay first request payment data from
 * the server through ajax with their own callbacks. Each click writes the chosen method name into
 * the shared Pay before handing it on, and a child activity that returns RESULT_OK makes this
 * screen return RESULT_OK and close.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.alipay.AliPayActivity;
import cc.quatavel.haohaitao.activity.allinpay.AllinpayActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;

import com.obsatia.mylibrary.util.IntentUtil;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

public class PayMethedActivity extends BaseActivity {
    private RelativeLayout kuaiqianLayout;
    private RelativeLayout weixinLayout;
    private RelativeLayout yinlianLayout;
    private RelativeLayout zhifubaoLayout;
    private TextView priceText;
    /**
     * Package-visible rather than private, so any class in this package that holds this activity
     * can read it.
     */
    Pay pay;
    private AcutionTimer timer;
    private TextView timeText;
    private LinearLayout timeLayout;

    private void wechatPay() {
        this.param = getBasicParam();
        // Both server calls send only the order number; the chosen method is kept on the local
        // Pay.
        this.param.put("orderSn", this.pay.getOrderSn());
        progressDialogShow();
        ajax("mobilePay!wechatAppPay.do", this.param, true, Pay.class, new WeixinPayCallback(this));
    }

    private void unionPay() {
        this.param = getBasicParam();
        this.param.put("orderSn", this.pay.getOrderSn());
        progressDialogShow();
        ajax("mobilePay!unionPay.do", this.param, true, Pay.class, new UnionpayCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK. AllinpayActivity sets it only on success and otherwise finishes without
        // a result, which arrives as RESULT_CANCELED (0), so a failed payment leaves this screen
        // open for another choice. The request code is not checked.
        if (-1 == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.r_yinlian:
                this.pay.setMethed(Constant.PayType.YINLIAN.getName());
                unionPay();
                break;
            case R.id.r_zhifubao:
                this.pay.setMethed(Constant.PayType.ZHIFUBAO.getName());
                Intent intent = new Intent(this.context, AliPayActivity.class);
                intent.putExtra("cc.quatavel.haohaitaopay", this.pay);
                // The method is set before putExtra, so the started activity receives the Pay with
                // it.
                startActivityForResult(intent, 1);
                break;
            case R.id.r_kuaiqian:
                this.pay.setMethed(Constant.PayType.ALLINPAY.getName());
                Intent allinpay = new Intent(this.context, AllinpayActivity.class);
                allinpay.putExtra("cc.quatavel.haohaitaopay", this.pay);
                startActivityForResult(allinpay, 1);
                break;
            case R.id.r_weixin:
                // WeChat is used only when the com.tencent.mm package is reported installed;
                // otherwise a toast is shown and this screen closes.
                if (IntentUtil.isInstallByread("com.tencent.mm")) {
                    this.pay.setMethed(Constant.PayType.WEIXIN.getName());
                    wechatPay();
                    // return and break behave the same here, because nothing follows the switch.
                    return;
                }
                showShortToast("未安装微信");
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_methed);
        setTitle("收银台");
        this.kuaiqianLayout = (RelativeLayout) findViewById(R.id.r_kuaiqian);
        this.weixinLayout = (RelativeLayout) findViewById(R.id.r_weixin);
        this.yinlianLayout = (RelativeLayout) findViewById(R.id.r_yinlian);
        this.zhifubaoLayout = (RelativeLayout) findViewById(R.id.r_zhifubao);
        this.priceText = (TextView) findViewById(R.id.tv_price);
        this.timeLayout = (LinearLayout) findViewById(R.id.l_time);
        this.timeText = (TextView) findViewById(R.id.tv_time);
        this.kuaiqianLayout.setOnClickListener(this);
        this.weixinLayout.setOnClickListener(this);
        this.yinlianLayout.setOnClickListener(this);
        this.zhifubaoLayout.setOnClickListener(this);
        this.pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
        this.priceText.setText(this.pay.getPrice());
        this.timeLayout.setVisibility(View.VISIBLE);
        this.timer = new AcutionTimer(this.context);
        this.application.getBadgeView().refreshCount();
        update();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the AcutionTimer created in onCreate when the screen is destroyed.
        if (this.timer != null) {
            this.timer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideFlow();
    }
}
