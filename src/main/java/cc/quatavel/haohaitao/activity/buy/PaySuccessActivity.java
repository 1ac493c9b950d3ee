/*
 * Shows the paid order's method, number and price from the Pay in the cc.quatavel.haohaitaopay
 * extra. It offers navigation to the cart, the to-send order list, the home tabs or a process
 * dialog. AllinpayActivity opens it after a successful payment, with the method already set.
 * onCreate also builds a red-envelope Share whose page URL ends with the order id.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.order.OrderSilidingActivity;
import cc.quatavel.haohaitao.popup.ProcessDialog;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.define.Share;

public class PaySuccessActivity extends BaseActivity {
    private RadioButton orderButton;
    private RadioButton carButton;
    private Button homeButton;
    private Button processButton;
    private TextView methedText;
    private TextView orderNoText;
    private TextView priceText;
    private TextView timeText;
    private Pay pay;

    @Override
    public void onClick(View v) {
        // The back button is handled before super.onClick, so the base handler never sees it; it
        // opens TabActivity with the home tab label as its value and leaves this screen open.
        if (v.getId() == R.id.btn_back) {
            Intent intent = new Intent(this.context, TabActivity.class);
            intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
            this.context.startActivity(intent);
            return;
        }
        super.onClick(v);
        // The cart and order choices finish this screen after starting the next one, while the
        // home button leaves it on the back stack.
        switch (v.getId()) {
            case R.id.rab_car:
                startActivity(new Intent(this.context, CarActivity.class));
                finish();
                break;
            case R.id.rab_order:
                Intent intent = new Intent(this.context, OrderSilidingActivity.class);
                // The order list opens on the TOSEND status code.
                intent.putExtra("cc.quatavel.haohaitaotype", Constant.OrderStatus.TOSEND.getCode());
                startActivity(intent);
                finish();
                break;
            case R.id.btn_home:
                startActivity(new Intent(this.context, TabActivity.class));
                break;
            case R.id.btn_process:
                ProcessDialog processDialog = new ProcessDialog();
                processDialog.initDialog(this);
                processDialog.showDialog();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_success);
        setTitle("交易详情");
        this.methedText = (TextView) findViewById(R.id.tv_methed);
        this.orderNoText = (TextView) findViewById(R.id.tv_no);
        this.priceText = (TextView) findViewById(R.id.tv_price);
        this.timeText = (TextView) findViewById(R.id.tv_time);
        this.carButton = (RadioButton) findViewById(R.id.rab_car);
        this.orderButton = (RadioButton) findViewById(R.id.rab_order);
        this.homeButton = (Button) findViewById(R.id.btn_home);
        this.processButton = (Button) findViewById(R.id.btn_process);
        this.pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
        this.methedText.setText(this.pay.getMethed());
        this.orderNoText.setText(this.pay.getOrderSn());
        this.priceText.setText(this.pay.getPrice());
        // Coupon-settled payments hide the order button, leaving only the cart, home and process
        // choices.
        if (this.pay.getSettleType().equals(Constant.SettlementType.COUPONS.getCode())) {
            this.orderButton.setVisibility(View.GONE);
        }
        this.carButton.setOnClickListener(this);
        this.orderButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
        this.processButton.setOnClickListener(this);
        Share share = new Share();
        // No separator is added, so the mobile URL is expected to end with a slash. With order id
        // 42, the tail is activity/activity_envelope.html?orderId=42.
        share.setUrl(application.getMobileUrl() + "activity/activity_envelope.html?orderId=" + pay.getOrderId());
        share.setTitle("领好海淘红包，最高享受免单福利。妈妈再也不用担心我的零花钱了。");
        share.setContent("好海淘红包可用于平台所有产品在线支付时使用。");
        share.setImgUrl("http://f.hiphotos.baidu.com/image/pic/item/500fd9f9d72a6059786539c12e34349b023bbaf0.jpg");
        // refreshCount is called before update(), the same order PayMethedActivity.onCreate uses.
        this.application.getBadgeView().refreshCount();
        update();
    }
}
