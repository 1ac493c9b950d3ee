/*
 * Order confirmation screen. onCreate reads the Checkout and cart ids from the intent and copies
 * the depots into storeList with their prices zeroed. It then picks one coupon per depot,
 * recording depotId to couponId in the application extras, and either shows a passed-in address or
 * loads the address list. requestOrderTotal and submitOrder both pair cartIds[i] with storeList[i]
 * by index and read coupons from that shared map. The first re-prices the order; the second
 * creates it, but only once an address exists and, for any non-PAYTAXE depot, the ID card is
 * validated. onActivityResult applies what the child screens return under request codes 1 to 6.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.person.AddressActivity;
import cc.quatavel.haohaitao.popup.IdCardValidationDialog;
import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.AddressList;
import cc.quatavel.haohaitao.define.CarIds;
import cc.quatavel.haohaitao.define.CarIdsList;
import cc.quatavel.haohaitao.define.CarList;
import cc.quatavel.haohaitao.define.Checkout;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Invoice;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.define.StoreArray;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;

import java.util.ArrayList;
import java.util.Map;

/**
 *
 * 订单确认主界面
 *
 */
public class SettlementActivity extends BaseActivity
{
    /**地址*/
    private TextView addressText;

    /**姓名*/
    private TextView addressNameText;

    /**电话*/
    private TextView addressPhoneText;

    /**地址内容*/
    private LinearLayout addressLayout;

    /**无地址布局*/
    private LinearLayout noAddressLayout;

    /**已验证身份证*/
    private TextView validatedText;

    /**未验证身份证*/
    private TextView unvalidatedText;

    /**********单仓库数据************/
    private TextView orderNameText;

    private TextView orderNumText;

    private TextView orderPriceText;

    private TextView specText;

    private TextView originalPriceText;

    private RelativeLayout originalPriceLayout;

    private TextView rmbText;

    private SimpleDraweeView productImage;

    private LinearLayout singleGoodLayout;

    private LinearLayout multipleGoodsLayout;

    private HorizontalScrollView multipleGoodsScroll;

    /**合计*/
    TextView totalText;

    /**提交订单*/
    Button submitButton;

    /**结算订单*/
    Checkout checkout;
    
    /**地址*/
    Address address;

    /**********多仓库数据************/
    private TextView netPriceText;

    /**运杂费*/
    private TextView logisticsPriceText;

    /**关税*/
    private TextView taxPriceText;

    /**优惠券抵扣*/
    private TextView couponPriceText;

    /**可返现*/
    private TextView cashBackText;

    /**优惠券*/
    private UnScrollListView couponsList;

    /**优惠卷尖头*/
    private ImageView couponsArrowImage;

    /**协议*/
    private TextView agreementText;

    /**协议布局*/
    private LinearLayout agreementLayout;

    /**总运杂费*/
    TextView totalLogisticsText;

    /**总税费*/
    TextView totalTaxText;

    /**商品超过限额提示*/
    TextView limitNoticeText;

    /**购买清单*/
    UnScrollListView depotList;

    /**
     * Created with this activity when the object is built; case 2 of onActivityResult re-attaches
     * it after storeList is replaced.
     */
    SettlementAdapter depotAdapter = new SettlementAdapter(this);

    /**店铺数据*/
    ArrayList<StoreArray> storeList = new ArrayList<StoreArray>();

    /**结算发送数据*/
    private CarIds[] cartIds;
    
    /**结算订单包含id和数量*/
    private CarIdsList cartIdsList;

    /**
     * 请求后台数据
     *
     * @param isToast 是否显示进度框
     */
    final void requestOrderTotal (boolean isToast) {
        /**获取基本请求*/
        param = getBasicParam();

        // 优惠劵
        for (int i = 0; i < cartIds.length; i++) {
            // Every depot starts at "0" on each call, so a depot whose coupon is unchecked or
            // missing from the extras map sends "0" rather than an earlier id. For example, depot
            // A checked with extras A→c9 sends c9, while depot B unchecked sends "0".
            cartIds[i].setCouponId("0");
            // cartIds and storeList are matched by index, so storeList must hold at least
            // cartIds.length entries in the same depot order.
            if (((StoreArray)storeList.get(i)).isCouponsChecked()
                    && application.getExtras().containsKey(cartIds[i].getDepotId())) {
                cartIds[i].setCouponId((String)application.getExtras().get(cartIds[i].getDepotId()));
            }
        }

        Gson gson = new Gson();
        // The whole cartIds array, with the coupon ids just set, goes to the server as one JSON
        // string.
        param.put("depotJson", gson.toJson(cartIds));

        param.put("shippingId", 1);

        // regionId is 0 until an address exists, and then it is replaced by the address's city id;
        // submitOrder instead sends the region id under this key.
        param.put("regionId", 0);

        if (address != null) {
            param.put("regionId", address.getCityId());
        }

        param.put("isProtected", "0");
        // isToast only controls whether the progress dialog is shown, and the same flag is handed
        // to the callback.
        if (isToast) {
            progressDialogShow();
        }

        // The response is parsed as CarList and handled by SettlementCarListCallback.
        ajax("mobileCart!new_orderTotal.do", param, true, CarList.class, new SettlementCarListCallback(this, isToast));
    }

    /**
     * 是否包含非PAYTAXE类型的仓库
     */
    private boolean hasNonPayTaxDepot() {
        // Scans the checkout's depots, not storeList, and stops at the first depot whose type code
        // differs from PAYTAXE; an empty depot array yields false.
        boolean result = false;
        for (int i = 0; i < checkout.getDeoptArray().length; i++) {
            if (!checkout.getDeoptArray()[i].getDepotType().equals(Constant.DepotType.PAYTAXE.getCode())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 显示地址
     */
    final void showAddress () {
        // Expects address to be set already; onCreate calls this only when the intent carried an
        // address.
        addressNameText.setText(address.getName());
        addressPhoneText.setText(address.getMobile());
        addressText.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getRegionName()
                + " " + address.getAddress());
        // A cardIsValid of 0 shows the unvalidated badge, and any other value shows the validated
        // one.
        if (address.getCardIsValid() == 0) {
            unvalidatedText.setVisibility(View.VISIBLE);
            validatedText.setVisibility(View.GONE);
        } else {
            unvalidatedText.setVisibility(View.GONE);
            validatedText.setVisibility(View.VISIBLE);
        }
        if (address != null) {
            addressLayout.setVisibility(View.VISIBLE);
            noAddressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.INVISIBLE);
            noAddressLayout.setVisibility(View.VISIBLE);
        }
        // Prices are requested again with a dialog, since the address's city now becomes the
        // regionId.
        requestOrderTotal(true);
    }

    private void submitOrder(){
        /* 判断是否选择发货地址 */
        if (address == null) {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("cc.quatavel.haohaitaotype", Constant.AddressOprType.ORDERSUBMIT.getCode());
            // This extra is added only when some depot is not PAYTAXE.
            if (hasNonPayTaxDepot()) {
                intent.putExtra("cc.quatavel.haohaitaosettlement.id", "");
            }
            startActivityForResult(intent, 6);
        } else {
            // ID-card validation is demanded only when a non-PAYTAXE depot exists and cardIsValid
            // is 0; the dialog is shown instead of submitting.
            if (hasNonPayTaxDepot() && address.getCardIsValid() == 0) {
                IdCardValidationDialog dialog = new IdCardValidationDialog();
                dialog.initDialog(this, address);
                dialog.showDialog();
            } else {
                param = getBasicParam();

                param.put("typeId", 1);

                // shipName and shipTel are taken from the on-screen text views, which hold the
                // address name and mobile, while shipMobile comes from the address itself.
                param.put("shipName", addressNameText.getText().toString());// 收货人

                param.put("shipTel", addressPhoneText.getText().toString());

                param.put("shipMobile", address.getMobile());

                param.put("provinceId", address.getProvinceId());

                param.put("cityId", address.getCityId());

                param.put("regionId", address.getRegionId());

                param.put("province", address.getProvinceName());

                param.put("city", address.getCityName());

                param.put("region", address.getRegionName());

                param.put("shipAddr", address.getAddress());

                param.put("idCard", address.getCardId());

                param.put("shipZip", "");

                param.put("shipDay", "任意日期");

                param.put("provinceCode", address.getProvinceCode());

                param.put("cityCode", address.getCityCode());

                param.put("zipCode", address.getZipCode());

                // 优惠劵
                for (int i = 0; i < cartIds.length; i++) {
                    // Same coupon selection as requestOrderTotal, plus each depot's order memo is
                    // copied into its cart entry's remark.
                    cartIds[i].setCouponId("0");
                    cartIds[i].setRemark(((StoreArray)storeList.get(i)).getOrderMeno());
                    if (((StoreArray)storeList.get(i)).isCouponsChecked()
                            && application.getExtras().containsKey(cartIds[i].getDepotId())) {
                        cartIds[i].setCouponId((String)application.getExtras().get(cartIds[i].getDepotId()));
                    }
                }
                Gson gson = new Gson();
                param.put("depotJson", gson.toJson(cartIds));

                // 发票
                if (invoice != null) {
                    param.put("receiptTitle", invoice.getReceiptTitle());
                    param.put("receiptContent", invoice.getReceiptContent());
                }

                // Made non-cancelable before showing, so the dialog cannot be dismissed while the
                // order is being created.
                pdPrompt.setCancelable(false);
                progressDialogShow();
                // The response is parsed as Pay and handled by OrderSubmitCallback.
                ajax("mobileOrder!new_createOrder.do", param, true, Pay.class, new OrderSubmitCallback(this));
            }
        }
    }

    /**
     * 请求地址列表
     */
    private void loadAddressList() {
        param = getBasicParam();

        progressDialogShow();

        // The progress dialog shown above is left to AddressListCallback2 to close.
        ajax("mobileMember!addressList.do", param, true, AddressList.class, new AddressListCallback2(this));
    }

    /**
     * 优惠券部分
     */
    private boolean couponsExpanded = false;

    /**
     * 发票
     */
    private Invoice invoice;

    /**
     * Together with noInvoiceSupport, this chooses the invoice label in case 4 when no invoice is
     * returned.
     */
    private boolean invoiceAllSupported = true;

    private boolean noInvoiceSupport = false;

    private RelativeLayout couponsLayout;

    private RelativeLayout invoiceLayout;

    private TextView invoiceText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled, so a cancelled child screen leaves the current state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

            // 地址
            case 1: {
                // Address picked in AddressChooseActivity, which was started from the l_address
                // click with the current address id so that it can tick it.
                address = (Address)data.getSerializableExtra("cc.quatavel.haohaitaoaddress");
                addressNameText.setText(address.getName());
                addressPhoneText.setText(address.getMobile());
                addressText.setText(address.getProvinceName() + " " + address.getCityName() + " "
                        + address.getRegionName() + " " + address.getAddress());
                if (address.getCardIsValid() == 0) {
                    unvalidatedText.setVisibility(View.VISIBLE);
                    validatedText.setVisibility(View.GONE);
                } else {
                    unvalidatedText.setVisibility(View.GONE);
                    validatedText.setVisibility(View.VISIBLE);
                }
                // After an address change, totals are requested again with a dialog, because the
                // city feeds regionId.
                if (address != null) {
                    noAddressLayout.setVisibility(View.INVISIBLE);
                    addressLayout.setVisibility(View.VISIBLE);
                    requestOrderTotal(true);
                } else {
                    noAddressLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.INVISIBLE);
                }
                break;
            }

            case 2: {
                // Replaces the whole store list with the returned one and re-attaches the adapter;
                // totals are refreshed only when an address exists.
                ArrayList temp = (ArrayList)data.getSerializableExtra("cc.quatavel.haohaitaoorder.check");
                storeList = temp;
                depotList.setAdapter(depotAdapter);
                if (address != null) {
                    requestOrderTotal(true);
                }
                break;
            }

            case 3: {
                finish();
                break;
            }

            // 发票
            case 4:
                // A null invoice means none was chosen. The label then depends on support: the row
                // is disabled when no item supports invoices, otherwise it shows the all-items or
                // some-items wording.
                invoice = (Invoice)data.getSerializableExtra("cc.quatavel.haohaitaoinvoice");
                if (invoice == null) {
                    if (noInvoiceSupport) {
                        invoiceLayout.setEnabled(false);
                    } else if (invoiceAllSupported) {
                        invoiceText.setText("此商品提供发票");
                    } else {
                        invoiceText.setText("部分商品提供发票");
                    }
                } else {
                    invoiceText.setText("开发票");
                }
                break;

            // 新增地址
            case 5: {
                // Address created in AddressActivity, which was started from the no-address
                // layout.
                address = (Address)data.getSerializableExtra("cc.quatavel.haohaitaoaddress");
                addressNameText.setText(address.getName());
                addressPhoneText.setText(address.getMobile());
                addressText.setText(address.getProvinceName() + " " + address.getCityName() + " "
                        + address.getRegionName() + " " + address.getAddress());
                if (address.getCardIsValid() == 0) {
                    unvalidatedText.setVisibility(View.VISIBLE);
                    validatedText.setVisibility(View.GONE);
                } else {
                    unvalidatedText.setVisibility(View.GONE);
                    validatedText.setVisibility(View.VISIBLE);
                }
                if (address != null) {
                    noAddressLayout.setVisibility(View.INVISIBLE);
                    addressLayout.setVisibility(View.VISIBLE);
                    requestOrderTotal(true);
                } else {
                    noAddressLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.INVISIBLE);
                }
                break;
            }

            case 6: {
                address = (Address)data.getSerializableExtra("cc.quatavel.haohaitaoaddress");
                addressNameText.setText(address.getName());
                addressPhoneText.setText(address.getMobile());
                addressText.setText(address.getProvinceName() + " " + address.getCityName() + " "
                        + address.getRegionName() + " " + address.getAddress());
                if (address.getCardIsValid() == 0) {
                    unvalidatedText.setVisibility(View.VISIBLE);
                    validatedText.setVisibility(View.GONE);
                } else {
                    unvalidatedText.setVisibility(View.GONE);
                    validatedText.setVisibility(View.VISIBLE);
                }
                if (address != null) {
                    noAddressLayout.setVisibility(View.INVISIBLE);
                    addressLayout.setVisibility(View.VISIBLE);
                    // Totals are refreshed without a dialog, because submitOrder shows its own
                    // dialog right after.
                    requestOrderTotal(false);
                    submitOrder();
                } else {
                    noAddressLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.INVISIBLE);
                }
                break;
            }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settlement);

        setTitle("确认订单");

        /** 默认地址 **/
        addressText = (TextView)findViewById(R.id.tv_address);
        addressNameText = (TextView)findViewById(R.id.tv_address_name);
        addressPhoneText = (TextView)findViewById(R.id.tv_address_phone);
        addressLayout = (LinearLayout)findViewById(R.id.l_address);
        noAddressLayout = (LinearLayout)findViewById(R.id.l_address_none);
        validatedText = (TextView)findViewById(R.id.tv_validationed);
        unvalidatedText = (TextView)findViewById(R.id.tv_unvalidation);
        agreementText = (TextView)findViewById(R.id.tv_agreement);
        agreementLayout = (LinearLayout)findViewById(R.id.l_agreement);
        couponsLayout = (RelativeLayout)findViewById(R.id.r_coupons);
        invoiceLayout = (RelativeLayout)findViewById(R.id.r_invoice);
        invoiceText = (TextView)findViewById(R.id.tv_invoice);
        totalText = (TextView)findViewById(R.id.tv_total);
        submitButton = (Button)findViewById(R.id.btn_submit);
        couponsArrowImage = (ImageView)findViewById(R.id.img_coupons);

        /* 单仓库布局 */
        orderNameText = (TextView)findViewById(R.id.tv_order_name);
        orderNumText = (TextView)findViewById(R.id.tv_order_num);
        orderPriceText = (TextView)findViewById(R.id.tv_order_price);
        specText = (TextView)findViewById(R.id.tv_spe);
        originalPriceText = (TextView)findViewById(R.id.tv_orign_price);
        originalPriceLayout = (RelativeLayout)findViewById(R.id.r_orign_price);
        rmbText = (TextView)findViewById(R.id.tv_rmb);
        productImage = (SimpleDraweeView)findViewById(R.id.img_product);
        singleGoodLayout = (LinearLayout)findViewById(R.id.l_single_good);
        multipleGoodsLayout = (LinearLayout)findViewById(R.id.l_multiple_goods);
        multipleGoodsScroll = (HorizontalScrollView)findViewById(R.id.hs_multiple_goods);

        /*
         * 多仓库数据
         * **/
        netPriceText = (TextView)findViewById(R.id.tv_net_price);
        logisticsPriceText = (TextView)findViewById(R.id.tv_logistics_price);
        taxPriceText = (TextView)findViewById(R.id.tv_tax_price);
        couponPriceText = (TextView)findViewById(R.id.tv_coupson_price);
        cashBackText = (TextView)findViewById(R.id.tv_cash_back);
        couponsList = (UnScrollListView)findViewById(R.id.lv_coupons);

        totalLogisticsText = (TextView)findViewById(R.id.tv_total_logistics);

        totalTaxText = (TextView)findViewById(R.id.tv_total_tax);

        limitNoticeText = (TextView)findViewById(R.id.tv_limit_notice);

        depotList = (UnScrollListView)findViewById(R.id.lv_depot);

        // These views route their taps to this activity's onClick switch.
        addressLayout.setOnClickListener(this);

        couponsLayout.setOnClickListener(this);

        invoiceLayout.setOnClickListener(this);

        singleGoodLayout.setOnClickListener(this);

        multipleGoodsScroll.setOnClickListener(this);

        multipleGoodsLayout.setOnClickListener(this);

        noAddressLayout.setOnClickListener(this);

        // 协议
        agreementLayout.setOnClickListener(new PromiseClickListener(this));

        submitButton.setOnClickListener(this);
        // 取得传递过来的订单
        checkout = (Checkout)getIntent().getSerializableExtra("cc.quatavel.haohaitaoorder.check");
        
        // 购物车id和商品数量
        cartIdsList = (CarIdsList)getIntent().getSerializableExtra("cc.quatavel.haohaitaogood.ids");
        
        // Both intent extras must be present; cartIds is the array later sent as depotJson and
        // matched index for index with storeList.
        cartIds = cartIdsList.getCartIdJson();
       
        // 清除优惠券
        application.getExtras().clear();

        // 获得仓库信息
        for (int i = 0; i < checkout.getDeoptArray().length; i++) {
            // storeList holds the same depot objects as the checkout array, in the same order.
            // Their price, tax and limit fields are zeroed here until the first totals response
            // fills them.
            storeList.add(checkout.getDeoptArray()[i]);
            ((StoreArray)storeList.get(i)).setGoodsPrice(0);
            ((StoreArray)storeList.get(i)).setShippingPrice(0);
            ((StoreArray)storeList.get(i)).setTariff(0);
            ((StoreArray)storeList.get(i)).setOrderPrice(0);
            ((StoreArray)storeList.get(i)).setDiscountPrice(0);
            ((StoreArray)storeList.get(i)).setCouponPrice(0);
            ((StoreArray)storeList.get(i)).setsumGoodsTax(0);
            ((StoreArray)storeList.get(i)).setIsLimit(0);
            ((StoreArray)storeList.get(i)).setIsLimitValue(0);
        }

        // Attached only after storeList is filled, so the first layout pass sees every depot.
        depotList.setAdapter(depotAdapter);

        // 每个仓库默认选择第一张未被其他仓库占用的优惠劵
        for (int i = 0; i < storeList.size(); i++) {
            // For each depot, coupon groups and then the coupons within each group are taken in
            // order, and the first coupon id not already a value in the extras map is picked. For
            // example, if depots A and B both offer c1 and c2, A gets c1, and B skips c1 because
            // it is taken and gets c2.
            boolean couponFound = false;
            for (int j = 0; j < ((StoreArray)storeList.get(i)).getCouponsArray().length && !couponFound; j++) {
                for (int k = 0; k < ((StoreArray)storeList.get(i)).getCouponsArray()[j].getCouponArray().length; k++) {
                    if (!application.getExtras().containsValue(
                            ((StoreArray)storeList.get(i)).getCouponsArray()[j].getCouponArray()[k].getCouponId())) {
                        ((StoreArray)storeList.get(i)).setCoupon(((StoreArray)storeList.get(i)).getCouponsArray()[j]
                                .getCouponArray()[k]);
                        ((StoreArray)storeList.get(i)).setCouponsChecked(true);
                        ((StoreArray)storeList.get(i)).getCouponsArray()[j].setCouponsChecked(true);
                        application.getExtras().put(((StoreArray)storeList.get(i)).getDepotId(),
                                ((StoreArray)storeList.get(i)).getCouponsArray()[j].getCouponArray()[k].getCouponId());
                        // The break leaves the coupon loop, and couponFound stops the group loop,
                        // so each depot gets at most one coupon.
                        couponFound = true;
                        break;
                    }
                }
            }
        }

        // A passed-in address is shown and priced right away; otherwise the address list is
        // fetched.
        if (getIntent().getSerializableExtra("cc.quatavel.haohaitaoaddress") != null) {
            address = (Address)getIntent().getSerializableExtra("cc.quatavel.haohaitaoaddress");
            showAddress();
        } else {
            loadAddressList();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.l_address: {
            Intent intent = new Intent(this, AddressChooseActivity.class);
            // The current address id lets AddressAdapter tick the matching row.
            if (address != null) {
                intent.putExtra("cc.quatavel.haohaitaoaddress.id", address.getAddressId());
            }
            startActivityForResult(intent, 1);
            break;
        }

        // 优惠券展开
        case R.id.r_coupons: {
            if (couponsExpanded) {
                couponsList.setVisibility(View.GONE);
                couponsArrowImage.setImageResource(R.drawable.arrow);
            } else {
                couponsList.setVisibility(View.VISIBLE);
                couponsArrowImage.setImageResource(R.drawable.arraw_notice_down);
            }
            // The flag flips after the views are switched, so it always records the state now
            // shown.
            couponsExpanded = !couponsExpanded;
            break;
        }

        // 跳转发票界面
        case R.id.r_invoice: {
            Intent intent = new Intent(this, InvoiceActivity.class);
            // Passes the current invoice, which may be null, so the invoice screen can start from
            // it.
            intent.putExtra("cc.quatavel.haohaitaoinvoice", invoice);
            startActivityForResult(intent, 4);
            break;
        }

        // 跳转商品详情页
        case R.id.l_single_good: {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // Only the first goods item is opened in the detail screen.
            intent.putExtra("cc.quatavel.haohaitaogood.id", checkout.getGoodsArray()[0].getGoodsId());
            startActivity(intent);
            break;
        }

        case R.id.l_multiple_goods: {
            Intent intent = new Intent(context, BuyGoodListActivity.class);
            // The goods array is handed over through the application object rather than the
            // intent.
            application.setGoodsArray(checkout.getGoodsArray());
            startActivity(intent);
            break;
        }

        // 新增地址
        case R.id.l_address_none: {
            Intent intent = new Intent(this, AddressActivity.class);
            this.startActivityForResult(intent, 5);
            break;
        }

        // 提交订单
        case R.id.btn_submit: {
            submitOrder();
            break;
        }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideFlow();
    }

    @Override
    public void uiUpdate(Map map) {
        // A map holding the type key re-runs submitOrder; any other map only recomputes totals
        // with a dialog.
        if (map.containsKey("cc.quatavel.haohaitaotype")) {
            submitOrder();
        } else {
            requestOrderTotal(true);
        }
    }

    /**
     * Returns the index of the first store whose isLimit is 1, or -1 when there is none; onCreate
     * sets every store to 0, so only a later totals update can set it to 1.
     */
    public int findLimitedStoreIndex() {
        for (int i = 0; i < storeList.size(); i++) {
            if (((StoreArray)storeList.get(i)).getIsLimit() == 1) {
                return i;
            }
        }
        return -1;
    }
}
