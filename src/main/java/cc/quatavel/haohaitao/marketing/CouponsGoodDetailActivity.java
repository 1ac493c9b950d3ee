/*
 * Shows one coupon's details and lets the user buy it, ask about it, contact service or share it.
 * onCreate inflates a content layout into a pull-to-refresh scroll view with pulling switched off,
 * binds the widgets that CouponDetailCallback later fills, and then calls loadDetail. The callback
 * stores the response in detail, and until then onClick ignores every tap. Buying passes the
 * chosen count and the coupon's id, price, name and thumbnail as string extras to
 * CouponsSettlementActivity, which reads them back under the same keys.
 */
package cc.quatavel.haohaitao.marketing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.BuyPurchaseConsultingActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.popup.SharePopup;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.CouponDetail;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.widget.HorizontalAddSub;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.util.IntentUtil;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshMyScrollView;
import com.obsatia.mylibrary.widget.scrollview.MyScrollView;

/**
 * 优惠券详情
 */
public class CouponsGoodDetailActivity extends BaseActivity {

    private PullToRefreshMyScrollView refreshScroll;
    private LinearLayout serviceLayout;
    private LinearLayout consultLayout;
    private ViewPager imagePager;
    /**
     * Fields without private are written directly by CouponDetailCallback in the same package, so
     * renaming them or making them private breaks that callback.
     */
    SimpleDraweeView productImage;
    TextView nameText;
    TextView priceText;
    TextView originPriceText;
    private TextView rmbText;
    TextView desText;
    private RatingBar ratingBar;
    TextView saleNumText;
    HorizontalAddSub countView;
    Button buyButton;
    private MyScrollView scrollView;
    private CheckBox shareCheck;
    /**
     * Null until the detail request succeeds; onClick checks it before any branch reads coupon
     * data.
     */
    CouponDetail detail;
    
    /**
     * Asks for the coupon named by the "cc.quatavel.haohaitaovalue" extra. The progress dialog shown
     * here is dismissed in CouponDetailCallback when the detail arrives.
     */
    private void loadDetail() {
        param = getBasicParam();
        String id = getIntent().getStringExtra("cc.quatavel.haohaitaovalue");
        param.put("couponId", id);
        progressDialogShow();
        ajax("mobileMember!couponDetail.do", param, true, CouponDetail.class, new CouponDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that arrive before the detail loads do nothing, including share and consult, since
        // every branch below reads detail.
        if (detail == null) {
            return;
        }
        switch (v.getId()) {
        //购买
        case R.id.btn_buy:
            // An empty token is treated as not logged in. The login screen opens, no purchase
            // starts, and the user must tap again after returning.
            if (application.getUserInfo().getToken().equals("")) {
                startActivity(new Intent(CouponsGoodDetailActivity.this, LoginActivity.class));
                return;
            }
            // A count of 0, as set by the callback when stock is zero, shows a prompt instead of
            // opening settlement.
            if (countView.getText() == 0) {
                Toast.makeText(CouponsGoodDetailActivity.this, "请选择商品数量", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, CouponsSettlementActivity.class);
            // The count is turned into a string because CouponsSettlementActivity reads every
            // extra with getStringExtra and parses this one with Integer.parseInt.
            intent.putExtra("cc.quatavel.haohaitaonum", countView.getText() + "");
            intent.putExtra("cc.quatavel.haohaitaovalue", detail.getCouponId());
            // The settlement screen parses this price with Double.parseDouble to compute the
            // total, so it must be a numeric string.
            intent.putExtra("cc.quatavel.haohaitaoprice", detail.getPrice());
            intent.putExtra("cc.quatavel.haohaitaoname", detail.getCouponName());
            intent.putExtra("cc.quatavel.haohaitaoimg", detail.getCouponThumbnail());
            // The type code is sent on as orderType in the order request, and PaySubmitCallback
            // copies it into the Pay.
            intent.putExtra("cc.quatavel.haohaitaotype", Constant.SettlementType.COUPONS.getCode());
            startActivity(intent);
            break;
        //服务
        case R.id.l_service:
            IntentUtil.jumpToQQ("10000001", context);
            break;
        //咨询
        case R.id.l_consult:
            // Consulting also requires a non-empty token. The coupon id is passed under the
            // good-id key that the consulting screen reads.
            if (application.getUserInfo().getToken().equals("")) {
                startActivity(new Intent(CouponsGoodDetailActivity.this, LoginActivity.class));
                return;
            }
            Intent consultIntent = new Intent(context, BuyPurchaseConsultingActivity.class);
            consultIntent.putExtra("cc.quatavel.haohaitaogood.id", detail.getCouponId());
            startActivity(consultIntent);
            break;
        case R.id.cbx_share:
            Share share = new Share();
            share.setTitle(detail.getStoreName());
            share.setContent(detail.getCouponName());
            // The share link comes from the launching intent, not from the detail response.
            share.setUrl(getIntent().getStringExtra("cc.quatavel.haohaitaourl"));
            // An empty thumbnail falls back to a fixed image link. Otherwise the thumbnail is used
            // as given, without the getExtraInfo prefix that the callback adds for display.
            if (detail.getCouponThumbnail().equals("")) {
                share.setImgUrl("http://d.hiphotos.baidu.com/image/pic/item/0df3d7ca7bcb0a4669651cd56d63f6246a60af93.jpg");
            } else {
                share.setImgUrl(detail.getCouponThumbnail());
            }
            
            SharePopup sharePopup = new SharePopup(CouponsGoodDetailActivity.this, share);
            // The popup is anchored to the root view with id main, at the bottom centre with no
            // offset.
            sharePopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            break;
        default:
            break;
        }
    }
    
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupons_good_detail);
        
        
        setTitle("优惠券详情");
        showHomeSearch();
        
        // The detail content is a separate layout, inflated without a parent and later added as
        // the scroll view's child. Its views are looked up on listJavaView, while the share box,
        // service row, buy button and refresh view come from the activity's own layout.
        LinearLayout listJavaView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.v_coupons_good_detail, null);
        imagePager = (ViewPager) listJavaView.findViewById(R.id.vp_img);
        nameText = (TextView) listJavaView.findViewById(R.id.tv_name);
        shareCheck = (CheckBox) findViewById(R.id.cbx_share);
        priceText = (TextView) listJavaView.findViewById(R.id.tv_price);
        originPriceText = (TextView) listJavaView.findViewById(R.id.tv_orign_price);
        rmbText = (TextView) listJavaView.findViewById(R.id.tv_rmb);
        desText = (TextView) listJavaView.findViewById(R.id.tv_des);
        countView = (HorizontalAddSub) listJavaView.findViewById(R.id.as);
        saleNumText = (TextView) listJavaView.findViewById(R.id.tv_sale_num);
        serviceLayout = (LinearLayout) findViewById(R.id.l_service);
        consultLayout = (LinearLayout) listJavaView.findViewById(R.id.l_consult);
        ratingBar = (RatingBar) listJavaView.findViewById(R.id.rb_commment);
        buyButton = (Button) findViewById(R.id.btn_buy);
        productImage = (SimpleDraweeView) listJavaView.findViewById(R.id.img_product);
        
        refreshScroll = (PullToRefreshMyScrollView) findViewById(R.id.psv);
        scrollView = (MyScrollView) refreshScroll.getRefreshableView();
        scrollView.addView(listJavaView);
        // Both pull-to-refresh and pull-to-load are off, so the wrapper serves only as a scroll
        // container.
        refreshScroll.setPullRefreshEnabled(false);
        refreshScroll.setPullLoadEnabled(false);
        
        buyButton.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        shareCheck.setOnClickListener(this);
        
        // Makes the product image a square with side displayWidth. The cast requires its parent in
        // the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) productImage.getLayoutParams();
        linearParams.width = displayWidth;
        linearParams.height = displayWidth;
        productImage.setLayoutParams(linearParams);
        
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, crossing out
        // the original price and its currency label.
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        rmbText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Loading starts last, after every view the callback writes to has been bound.
        loadDetail();
    }
    
}
