/*
 * Shows the order confirmation for a coupon purchase. It fills name, unit price, count, total and
 * image from the string extras set by CouponsGoodDetailActivity, and on submit posts them as a
 * special-order request. PaySubmitCallback handles the reply by opening the payment-method screen
 * and closing this one.
 */
package cc.quatavel.haohaitao.marketing;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Pay;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 优惠券结算信息
 */
public class CouponsSettlementActivity extends BaseActivity{

    private LinearLayout goodLayout;
    private SimpleDraweeView productImage;
    private TextView nameText;
    private TextView priceText;
    private TextView numText;
    private TextView totalPriceText;
    private Button submitButton;
    
    private void submitOrder() {
        param = getBasicParam();
        progressDialogShow();
        // orderType, valueId and num are the type code, coupon id and count strings passed on from
        // the detail screen; remark is always empty.
        param.put("orderType", getIntent().getStringExtra("cc.quatavel.haohaitaotype"));
        param.put("valueId", getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
        param.put("num", getIntent().getStringExtra("cc.quatavel.haohaitaonum"));
        param.put("remark", "");
        ajax("mobileOrder!createSpecialOrder.do", param, true, Pay.class, new PaySubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_submit:
            submitOrder();
            break;
        default:
            break;
        }
    }
    
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupons_settlement);
        setTitle("确认订单");
        goodLayout = (LinearLayout) findViewById(R.id.l_good);
        productImage = (SimpleDraweeView) findViewById(R.id.img_product);
        nameText = (TextView) findViewById(R.id.tv_name);
        priceText = (TextView) findViewById(R.id.tv_price);
        numText = (TextView) findViewById(R.id.tv_num);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        submitButton = (Button) findViewById(R.id.btn_submit);
        
        // goodLayout also gets this listener, but onClick acts only on the submit button, so taps
        // on it fall to the default branch.
        goodLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        
        nameText.setText(getIntent().getStringExtra("cc.quatavel.haohaitaoname"));
        priceText.setText(getIntent().getStringExtra("cc.quatavel.haohaitaoprice"));
        numText.setText(getIntent().getStringExtra("cc.quatavel.haohaitaonum"));
        // Total is count times unit price. For example, num "3" and price "9.9" give about 29.7
        // before df formats it. Both extras must be numeric strings; a missing or non-numeric
        // value makes parsing throw before the total and image are set.
        double price = Integer.parseInt(getIntent().getStringExtra("cc.quatavel.haohaitaonum")) * Double.parseDouble(getIntent().getStringExtra("cc.quatavel.haohaitaoprice"));
        totalPriceText.setText(df.format(price));
        // The image extra is appended to application.getExtraInfo() before being parsed, the same way the
        // detail screen builds its image URI.
        productImage.setImageURI(Uri.parse(application.getExtraInfo()+getIntent().
                getStringExtra("cc.quatavel.haohaitaoimg")));
        
    }
}
