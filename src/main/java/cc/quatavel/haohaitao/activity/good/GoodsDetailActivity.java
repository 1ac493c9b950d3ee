/*
 * Drives a product detail screen built from two stacked scroll pages. The upper page shows the
 * gallery, price, discount, tax, shipping, spec, stock and comments, and pulling past its end
 * slides to a lower page with the graphic description, parameters and filterable comments.
 * onCreate inflates both pages, makes this activity the click listener for their controls, and
 * starts the detail, cart-count and comment requests. Response callbacks and popups report back
 * through uiUpdate, whose map keys trigger price recomputation, address changes, quantity changes,
 * add-to-cart or buy-now. Most request builders reassign the inherited param field to a fresh
 * basic map before adding their own keys. goodDetail must be loaded before the price, spec, tax
 * and shipping methods run.
 */
package cc.quatavel.haohaitao.activity.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.BuyPurchaseConsultingActivity;
import cc.quatavel.haohaitao.activity.buy.CarActivity;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.analytics.AnalyticsHelper;
import cc.quatavel.haohaitao.define.AddressDictionary;
import cc.quatavel.haohaitao.define.AddressList;
import cc.quatavel.haohaitao.define.AreaPick;
import cc.quatavel.haohaitao.define.CarIds;
import cc.quatavel.haohaitao.define.CarIdsList;
import cc.quatavel.haohaitao.define.CartItemNum;
import cc.quatavel.haohaitao.define.Checkout;
import cc.quatavel.haohaitao.define.CommentList;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.DlyTypeList;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.LogisticsPrice;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.define.TraiffPrice;
import cc.quatavel.haohaitao.popup.AreaPickPopup2;
import cc.quatavel.haohaitao.popup.DlyTypePopup;
import cc.quatavel.haohaitao.popup.GoodSpecPopup;
import cc.quatavel.haohaitao.popup.ServicePopup;
import cc.quatavel.haohaitao.popup.SharePopup;
import cc.quatavel.haohaitao.popup.TaxPopup;
import cc.quatavel.haohaitao.widget.CarNum;
import cc.quatavel.haohaitao.widget.HorizontalAddSub;
import cc.quatavel.haohaitao.widget.TouchWebView;

import com.androidquery.util.AQUtility;
import com.talrezo.sdk.dplus.Dplus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.obsatia.mylibrary.widget.labelayout.LabelLayout;
import com.obsatia.mylibrary.widget.listview.MeasurelListView;
import com.obsatia.mylibrary.widget.scrollview.MyScrollView;
import com.obsatia.mylibrary.widget.scrollview.ScrollViewContainer;
import com.obsatia.mylibrary.widget.time.AcutionTimer;
import com.obsatia.mylibrary.widget.viewpager.MyViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情页面
 */
@SuppressLint("HandlerLeak")
public class GoodsDetailActivity extends JPushActivity implements MyScrollView.ScrollViewListener {

    /**
     * 运费金额Text
     */
    TextView addressPriceText;

    /**
     * 商品图片
     */
    ViewPager imagePager;

    /**
     * 产品详情ScrollView
     */
    private MyScrollView upScrollView;

    /**
     * 评论Radio
     */
    RadioButton commentRadio;

    /**
     * 图文Text
     */
    private TextView graphicTitleText;

    /**
     * 评论Text
     */
    private TextView commentTitleText;

    /**
     * 商品参数Text
     */
    private TextView parameterTitleText;

    /**
     * 图文／商品参数／评论外层LinearLayout
     */
    private LinearLayout topContentLayout;

    /**
     * 商品图片适配器
     */
    GoodsImagePagerAdapter pagerAdapter;

    /**
     * 图文Radio
     */
    private RadioButton graphicRadio;

    /**
     * 全部评论Radio
     */
    RadioButton allCommentRadio;

    /**
     * 好评Radio
     */
    RadioButton goodCommentRadio;

    /**
     * 中评Radio
     */
    RadioButton mediumCommentRadio;

    /**
     * 差评Radio
     */
    RadioButton badCommentRadio;

    /**
     * 商品详情页图文／商品参数／评论LinearLayout
     */
    private LinearLayout topFatherLayout;

    /**
     * 商品参数Radio
     */
    private RadioButton parameterRadio;

    /**
     * 图文/参数/评论子LinearLayout
     */
    private LinearLayout topChildLayout;

    /**
     * 活动倒计时格式
     */
    SimpleDateFormat activityTimeFormat = new SimpleDateFormat("活动倒计时  HHH:mm");

    /**
     * 计数器
     */
    int tickCount = 0;

    boolean stopped = false;

    boolean timerStarted = false;

    /**
     * 收货地区ID
     */
    String selectedRegionId = "";

    /**
     * 当前显示评论的页数
     */
    public int commentPage = 1;

    /**
     * Feeds the comment list on the lower page (introCommentList); it is attached there in
     * onCreate before the first loadComments call.
     */
    CommentListAdapter introAdapter = new CommentListAdapter(this);

    /**
     * 评论List
     */
    ArrayList commentItems = new ArrayList();

    /**
     * 评论类型
     */
    String commentType = Constant.CommentType.ALL.getCode();

    /**
     * 图文ScrollView
     */
    MyScrollView downScrollView;

    /**
     * 可滑动主容器
     */
    ScrollViewContainer scrollContainer;

    /**
     * 拖动刷新下部Scrollview
     */
    PullToRefreshMyScrollView downPullView;

    /**
     * 拖动刷新上部Scrollview
     */
    PullToRefreshMyScrollView upPullView;

    /**
     * 刷新方式
     */
    PullToRefreshBase.Mode pullMode = PullToRefreshBase.Mode.PULL_FROM_START;

    /**
     * webview
     */
    TouchWebView webView;

    /**
     * 销售状态text
     */
    TextView saleOutText;

    /**
     * 商品参数ListView
     */
    MeasurelListView paramListView;

    /**
     * 商品参数Layout
     */
    private LinearLayout paramLayout;

    /**
     * 图文详情标题栏
     */
    private LinearLayout introTitleLayout;

    /**
     * 图文详情返回Layout
     */
    private LinearLayout introBackLayout;

    /**
     * 评论总数
     */
    TextView commentDownNumText;

    /**
     * 是否已销毁
     */
    private boolean destroyed = false;

    /**
     * Integer part of the discount, kept apart from discountDecimalText so the two parts can be
     * styled separately.
     */
    TextView discountRealText;

    /**
     * 折扣小数text
     */
    TextView discountDecimalText;

    /**
     * 活动进行中时间Layout
     */
    LinearLayout activityTimeLayout;

    /**
     * 活动不存在布局
     */
    View activityNoView;

    /**
     * 推荐商品ViewPager
     */
    MyViewPager recommendPager;

    /**
     * 时Button
     */
    Button hourButton;

    /**
     * 分Button
     */
    Button minuteButton;

    /**
     * 秒Button
     */
    Button secondButton;

    /**
     * 页面是否已销毁
     */
    boolean pageDestroyed = false;

    /**
     * The three separator labels between the hour, minute and second buttons of the activity
     * countdown.
     */
    TextView semicolonText1;

    TextView semicolonText2;

    TextView semicolonText3;

    /**
     * Turns the current spec selection into a bracketed id key and looks for a product with
     * exactly those specs. On a match it copies that product's real price, stock, market price and
     * discount into goodDetail, resets the quantity range and refreshes the discount labels, then
     * returns the product's price as text. If nothing matches, goodDetail is left as it was and
     * its stored price is returned, which is what a goods item with no specs ends up showing.
     */
    public String refreshPrice() {
        // 根据规格判断商品价格
        StringBuffer spec = new StringBuffer();
        spec.append("[");
        // One entry per spec group, in group order, so the key lines up position by position with
        // each product's spec array.
        for (int j = 0; j < goodDetail.getSpecArray().length; j++) {
            for (int i = 0; i < goodDetail.getSpecArray()[j]
                    .getSpecValueArray().length; i++) {
                if (goodDetail.getSpecArray()[j].getSpecValueArray()[i]
                        .isChecked()) {
                    spec.append(goodDetail.getSpecArray()[j]
                            .getSpecValueArray()[i].getSpecValueId());
                    // Only the first checked value of a group goes into the key. A group with
                    // nothing checked adds no id but still gets its comma, which leaves an empty
                    // slot such as "[12,]".
                    break;
                }
            }
            // A comma goes after every group except the last. For example, checked value ids 12
            // and 30 in two groups give "[12,30]".
            if (j < goodDetail.getSpecArray().length - 1) {
                spec.append(",");
            }
        }
        spec.append("]");
        for (int i = 0; i < goodDetail.getProductArray().length; i++) {
            // Arrays.toString prints "[12, 30]"; removing the spaces makes it comparable with the
            // key built above, which has none.
            if (Arrays.toString(goodDetail.getProductArray()[i].getSpecs())
                    .replace(" ", "").equals(spec.toString())) {
                goodDetail.setPrice(goodDetail.getProductArray()[i]
                        .getRealPrice());
                goodDetail.setGoodSpeStore(goodDetail.getProductArray()[i]
                        .getStore());
                // The stepper range is set to 1 through getASMax() for the matched product, so the
                // user can't choose zero or more than that limit.
                quantityView.setIntMin(1);
                quantityView.setIntMax(goodDetail.getASMax());
                goodDetail
                        .setMktPrice(Double.parseDouble(goodDetail
                                .getProductArray()[i].getMktPrice()));
                goodDetail.setDiscount(goodDetail.getProductArray()[i]
                        .getDiscount());
                discountText.setText(goodDetail.getDiscount() + "折");
                originPriceText.setText(goodDetail.getMktPrice());

                // Hides the struck-out original price and the discount tag when the real discount
                // is 10 or more, or 1 or less. For example, 8.5 shows both, 10 hides both and 0.5
                // hides both.
                if (goodDetail.getRealDiscount() - 10 >= 0
                        || goodDetail.getRealDiscount() - 1 <= 0) {
                    originPriceRelative.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                } else {
                    originPriceRelative.setVisibility(View.VISIBLE);
                    discountText.setVisibility(View.VISIBLE);
                }
                // Returns the product's getPrice(), while the value stored into goodDetail above
                // came from getRealPrice(); the two getters are separate values.
                return goodDetail.getProductArray()[i].getPrice() + "";
            }
        }
        return goodDetail.getPrice();

    }

    /**
     * Styles the last three characters as the decimal part and everything before them as the main
     * figure. For example, "128.00" becomes "128" in the main style and ".00" in the decimal
     * style. The price must be at least three characters long, since a shorter string gives a
     * negative span start, which SpannableString rejects.
     */
    public void setPriceText(String price) {
        SpannableString styledText = new SpannableString(price);
        styledText.setSpan(new TextAppearanceSpan(context,
                        R.style.good_detail_price_real), 0, price.length() - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(context,
                R.style.good_detail_price_decimal), price.length() - 3, price
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setText(styledText);
    }

    /**
     * Builds the "name:value" summary shown on the spec row. Unlike the price key, every checked
     * value in a group is listed, not just the first, and each entry ends with two spaces, for
     * example "Color:Red  Size:M  ".
     */
    public String getSpecText() {
        StringBuffer spec = new StringBuffer();
        for (int j = 0; j < goodDetail.getSpecArray().length; j++) {
            for (int i = 0; i < goodDetail.getSpecArray()[j]
                    .getSpecValueArray().length; i++) {
                if (goodDetail.getSpecArray()[j].getSpecValueArray()[i]
                        .isChecked()) {
                    spec.append(goodDetail.getSpecArray()[j].getSpecName()
                            + ":"
                            + goodDetail.getSpecArray()[j].getSpecValueArray()[i]
                            .getSpecValue() + "  ");
                }
            }
        }
        // With no checked value anywhere, the row shows the choose-a-spec prompt instead of an
        // empty string.
        if (spec.toString().equals("")) {
            spec.append("请选择规格");
        }
        return spec.toString();
    }

    /**
     * 商品数量Text
     */
    TextView numText;

    /**
     * 选择规格Layout
     */
    LinearLayout standardLayout;

    /**
     * 选择地址Layout
     */
    private LinearLayout addressLayout;

    /**
     * 添加收藏CheckBox
     */
    CheckBox collectCheck;

    /**
     * Stays null until the detail response is stored. onClick skips most of its cases while it is
     * null, but refreshPrice, getSpecText, updateTaxView, resolveProductId and the logistics and
     * tariff requests read it without a check.
     */
    GoodDetail goodDetail;

    /**
     * 累加数量TextView
     */
    TextView carText;

    /**
     * Wrapper around the struck-out original price, shown or hidden together with the discount tag
     * in refreshPrice.
     */
    RelativeLayout originPriceRelative;

    TextView originPriceText;

    TextView discountText;

    /**
     * A new tax popup is built on each tax-icon click, and onResume dismisses the latest one.
     */
    private TaxPopup taxPopup;

    /**
     * 销售类型Text
     */
    TextView saleTypeText;

    /**
     * 标签Layout
     */
    private LinearLayout labelLayout;

    /**
     * 标签内容
     */
    LabelLayout labelView;

    /**
     * 标签展开箭头
     */
    private ImageView labelArrowImage;

    /**
     * 商品推荐Layout
     */
    LinearLayout recommendLayout;

    /**
     * List held by the activity for adapters or callbacks to fill; nothing in this file reads it.
     */
    ArrayList listItems = new ArrayList();

    /**
     * 推荐商品适配器
     */
    GoodsGroupPagerAdapter recommendAdapter;

    /**
     * Radio buttons and layouts that go with the recommendation pager's pages; recommendIndex
     * holds the selected page.
     */
    RadioGroup recommendGroup;
    RadioButton[] recommendRadios;
    RelativeLayout[] recommendLayouts;

    /**
     * 当前商品图片位置
     */
    int selectedIndex = 0;

    int recommendIndex = 0;

    /**
     * RadioGroup 图片选择
     */
    RadioGroup imageRadioGroup;

    /**
     * 评论Layout
     */
    private RelativeLayout commentRelative;

    /**
     * RadioButton数组
     */
    RadioButton[] imageRadios;

    TextView nameText;
    TextView storeText;
    private TextView priceText;
    private TextView rmbText;
    private TextView markPriceText;

    /**
     * 评论类型RadioGroup
     */
    private RadioGroup commentRadioGroup;

    RatingBar storeRating;

    RatingBar commentRating;

    /**
     * 评论Layout
     */
    private LinearLayout commentLayout;

    /**
     * Quantity stepper: getText() returns the chosen count as an int, which is sent as "num" in
     * the cart, buy-now, logistics and tariff requests.
     */
    HorizontalAddSub quantityView;

    /**
     * 商品评论ListView
     */
    private MeasurelListView commentListView;

    /**
     * Feeds the comment preview list on the upper page; attached in onCreate.
     */
    GoodsCommentAdapter listAdapter = new GoodsCommentAdapter(this);

    /**
     * Toggled by each click on the label row; see the l_label case in onClick for the heights it
     * selects.
     */
    private boolean labelExpanded = false;

    /**
     * 目前地址Text
     */
    TextView addressText;

    private ImageView addressIcon;

    ImageView productImage;

    /**
     * Hidden together with carText and replaced by the sold-out label when stock runs out; see
     * uiUpdate.
     */
    Button buyButton;

    /**
     * 发货地Text
     */
    TextView fromText;

    /**
     * 发货店铺Text
     */
    TextView sendStoreText;

    /**
     * 省钱text
     */
    TextView savePriceText;

    ImageView bondedImage;

    ImageView payTaxImage;

    ImageView directMailImage;

    TextView bondedText;

    TextView payTaxText;

    TextView directMailText;

    /**
     * Shown when the tax ratio is zero or less, in place of the tax-rate text; see updateTaxView.
     */
    private TextView taxDoneText;

    private LinearLayout taxUndoneLayout;

    private TextView taxText;

    private ImageView taxImage;

    /**
     * 更新税率view
     */
    final void updateTaxView() {
        // A ratio above zero shows the applicable rate as a percentage. Zero or a negative value
        // shows the alternative label instead. taxUndoneLayout is left unchanged in both cases.
        if (goodDetail.getRealTariffRatio() - 0 > 0) {
            taxText.setVisibility(View.VISIBLE);
            taxDoneText.setVisibility(View.GONE);
            taxText.setText("本品适用税率为"
                    + goodDetail.getTariffRatioWhitPercent() + "%");
        } else {
            taxText.setVisibility(View.GONE);
            taxDoneText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 分享Check
     */
    private CheckBox shareCheck;

    /**
     * 原价Layout
     */
    LinearLayout originPriceLayout;

    /**
     * 描述Text
     */
    TextView describeText;

    /**
     * 店铺图片
     */
    SimpleDraweeView storeImage;

    /**
     * 活动时间Text
     */
    TextView timeText;

    /**
     * 优惠容器Layout
     */
    LinearLayout discountLayout;

    /**
     * 参数Adapter
     */
    GoodsProAdapter pictureAdapter;

    private ImageView groupImage;

    /**
     * Feeds the promotions list (preferentialList), attached in onCreate.
     */
    GoodsLabelAdapter preferentialAdapter;

    private MeasurelListView preferentialList;

    /**
     * 评论内容
     */
    CommentList commentData;

    /**
     * 评论总数TextView
     */
    TextView commentNumText;

    /**
     * 活动分享CheckBox
     */
    private CheckBox shareActivityCheck;

    /**
     * 登录CheckBox
     */
    CheckBox loginCheck;

    /**
     * 销量Text
     */
    TextView saleNumText;

    TextView storeSourceText;

    private ImageView carNoticeImage;

    /**
     * 关注Layout
     */
    LinearLayout focusLayout;

    ImageButton backButton;

    ImageButton shareButton;

    LinearLayout preferentialLayout;

    /**
     * 显示全部评论layout
     */
    private LinearLayout topCommentLayout;

    TextView storeNumText;

    TextView countryText;

    SimpleDraweeView flagImage;

    private LinearLayout countryLayout;

    /**
     * 服务Layout
     */
    LinearLayout serviceLayout;

    TextView standardText;

    private RelativeLayout addressRelative;

    private LinearLayout consultLayout;

    private LinearLayout storeLayout;

    private LinearLayout timeLayout;

    /**
     * 分享ImageView
     */
    private ImageView shareImage;

    /**
     * Badge that shows the number of items in the cart; loadCartCount's callback is what updates
     * it.
     */
    CarNum carNum;

    private CheckBox carCheck;

    /**
     * 秒杀图片
     */
    private ImageView secondKillImage;

    private LinearLayout introLayout;

    private ImageButton homeCarButton;

    /**
     * Reminder box for group-buy and seckill activities; its checked state decides whether a
     * reminder is added or cancelled.
     */
    CheckBox noticeCheck;

    LinearLayout[] labelLayouts;

    /**
     * Reset to 2000 every time showCarToast runs, before the countdown thread starts.
     */
    long carToastDelay = 2000;

    private CheckBox serviceCheck;

    /**
     * Rebuilt on every showConfirmPopup call. uiUpdate pushes a newly picked address into it only
     * when it already exists.
     */
    GoodSpecPopup buyPopup;

    /**
     * Created once in onCreate and reused for every address pick; it is only shown once the region
     * dictionary is cached on the application.
     */
    private AreaPickPopup2 addressPopup;

    /**
     * Delivery types for this store's logistics template. While this is null, a click on the
     * address icon shows the popup empty and then asks for the template.
     */
    DlyTypeList dlyTypeList;

    /**
     * Created lazily on the first address-icon click and then kept, so later clicks only rebind
     * data and show it again.
     */
    DlyTypePopup deliveryPopup;

    /**
     * Wrap-content margins with 10 px on the left and right, set up in onCreate.
     */
    ViewGroup.MarginLayoutParams marginParams;

    /**
     * Countdown timer for an activity, if one has been started. onDestroy stops it when it is
     * present.
     */
    AcutionTimer acutionTimer;

    private MeasurelListView introCommentList;

    /**
     * Inflated once by showCarToast and reused for every later cart toast.
     */
    private View carToastView;

    /**
     * Handler bound to this activity, used to pass work from other threads back onto the UI
     * thread.
     */
    Handler handler = new GoodsDetailHandler(this);

    /**
     * Serializes the selected cart ids to JSON under "depotJson" and asks for a checkout. The same
     * ids are passed to the callback so it can use them when the response arrives.
     */
    void checkout(CarIds[] carIds) {
        Gson gson = new Gson();
        param = getBasicParam();
        param.put("depotJson", gson.toJson(carIds));
        ajax("mobileCart!new_checkout.do", param, true, Checkout.class,
                new CheckoutCallback(this, carIds));
    }

    /**
     * 加载商品详情
     */
    final void loadDetail() {
        param = getBasicParam();
        // The goods id always comes from the launching Intent, not from goodDetail, so this works
        // before any detail has been loaded and again when it is reloaded after a user change.
        param.put("goodsId", getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
        progressDialogShow();
        ajax("mobileGoods!detail.do", param, true, GoodDetail.class,
                new GoodDetailCallback(this));
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        // Add-to-cart and buy-now send the same fields to different endpoints: quantity, spec
        // flag, resolved product id, item type and goods id.
        param = getBasicParam();
        param.put("num", quantityView.getText());
        param.put("havespec", goodDetail.getHave_spec());
        param.put("productId", resolveProductId());
        // A have_spec value of "0" marks goods without specs and is sent as item type "4"; any
        // other value is sent as "0".
        if (goodDetail.getHave_spec().equals("0")) {
            param.put("itemtype", "4");
        } else {
            param.put("itemtype", "0");
        }
        param.put("goodsId", getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
        progressDialogShow();
        ajax("mobileCart!add.do", param, true, GoodDetail.class,
                new GoodDetailCallback2(this));
    }

    /**
     * 添加收藏
     */
    private void addFavorite() {
        // Uses the Intent's goods id, while cancelFavorite uses goodDetail's goods id; both
        // identify the goods shown on this page.
        param = getBasicParam();
        param.put("goodsId", getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
        ajax("mobileGoods!favoriteGoods.do", param, true, GoodDetail.class,
                new GoodsDetailCallback(this));
    }

    /**
     * Picks the product id to order, in three cases. Goods without specs use their goods id. If
     * some spec group is still unselected (hasSpeNoSelect returns a non-empty name), goodDetail's
     * own product id is used. Otherwise the id of the product whose spec array matches the
     * selection key is used, in the same way as refreshPrice. If no product matches, the result is
     * an empty string.
     */
    private String resolveProductId() {
        String productId;
        if (goodDetail.getHave_spec().equals("0")) {
            productId = goodDetail.getGoodsId();
        } else if (!(goodDetail.hasSpeNoSelect().equals(""))) {
            productId = goodDetail.getProductId();
        } else {
            // 根据规格判断商品ID
            StringBuffer spec = new StringBuffer();
            spec.append("[");
            for (int j = 0; j < goodDetail.getSpecArray().length; j++) {
                for (int i = 0; i < goodDetail.getSpecArray()[j]
                        .getSpecValueArray().length; i++) {
                    if (goodDetail.getSpecArray()[j].getSpecValueArray()[i]
                            .isChecked()) {
                        spec.append(goodDetail.getSpecArray()[j]
                                .getSpecValueArray()[i].getSpecValueId());
                        break;
                    }
                }
                if (j < goodDetail.getSpecArray().length - 1) {
                    spec.append(",");
                }
            }
            spec.append("]");
            productId = "";
            // Stops at the first match. For example, key "[12,30]" matches a product whose specs
            // print as "[12, 30]" once the spaces are removed.
            for (int i = 0; i < goodDetail.getProductArray().length; i++) {
                if (Arrays
                        .toString(goodDetail.getProductArray()[i].getSpecs())
                        .replace(" ", "").equals(spec.toString())) {
                    productId = goodDetail.getProductArray()[i].getProductId();
                    break;
                }
            }
        }
        return productId;

    }

    /**
     * 立即购买
     */
    private void buyNow() {
        param = getBasicParam();
        param.put("num", quantityView.getText());
        param.put("havespec", goodDetail.getHave_spec());
        param.put("productId", resolveProductId());
        if (goodDetail.getHave_spec().equals("0")) {
            param.put("itemtype", "4");
        } else {
            param.put("itemtype", "0");
        }
        param.put("goodsId", getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
        progressDialogShow();
        // Makes the progress dialog non-cancelable for the buy-now request. It has to come after
        // progressDialogShow so that it applies to the dialog that was just shown.
        pdPrompt.setCancelable(false);
        ajax("mobileCart!new_buynow.do", param, true, CarIdsList.class,
                new GoodsDetailCarCallback(this));
    }

    /**
     * Asks for the shipping price for the current goods, region, product and quantity. Nothing is
     * sent once the page is destroyed, since destroyed is only set in onDestroy. It also starts
     * the tariff request, and it is called again whenever the spec, address or quantity changes.
     */
    final void requestLogisticsPrice() {
        if (!destroyed) {
            // loadTraiffPrice runs first and fills param for itself, so the logistics request
            // below then builds its own fresh map.
            loadTraiffPrice();
            param = getBasicParam();
            param.put("goodsId", getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
            param.put("storeId", goodDetail.getStoreId());
            param.put("logisticsTemplateId",
                    goodDetail.getLogisticsTemplateId());
            // When no region has been chosen, the number 0 is sent as the region id instead of an
            // empty string.
            if (!selectedRegionId.equals("")) {
                param.put("regionId", selectedRegionId);
            } else {
                param.put("regionId", 0);
            }
            param.put("productId", resolveProductId());
            // For goods without specs, resolveProductId would return the goods id. When products
            // exist, the first product's id replaces it, because this endpoint takes a product id.
            if (goodDetail.getHave_spec().equals("0")
                    && goodDetail.getProductArray().length > 0) {
                param.put("productId", goodDetail.getProductArray()[0]
                        .getProductId());
            }
            param.put("num", quantityView.getText());

            ajax("mobileGoods!logisticsPrice.do", param, false,
                    LogisticsPrice.class, new LogisticsCallback(this));
        }
    }

    /**
     * 取消收藏
     */
    private void cancelFavorite() {
        // Removes the favorite; the response goes to FollowCallback.
        param = getBasicParam();
        param.put("goodsId", goodDetail.getGoodsId());
        ajax("mobileGoods!cancelFavorite.do", param, true, GenralParam.class,
                new FollowCallback(this));
    }

    /**
     * 添加团购收藏
     */
    private void addGroupFavorite() {
        // Group-buy reminders are keyed by groupbuy id, not goods id. The add and cancel requests
        // use different callbacks.
        param = getBasicParam();
        param.put("groupbuyId", goodDetail.getGroupbuyId());
        ajax("mobileGroupBuy!favorite.do", param, true, GenralParam.class,
                new FavoriteToggleCallback(this));
    }

    /**
     * 取消团购收藏
     */
    private void cancelGroupFavorite() {
        param = getBasicParam();
        param.put("groupbuyId", goodDetail.getGroupbuyId());
        ajax("mobileGroupBuy!cancelFavorite.do", param, true, GenralParam.class,
                new CollectToggleCallback(this));
    }

    /**
     * 秒杀预约
     */
    private void addSeckillFavorite() {
        // Seckill reminder requests show the progress dialog, unlike the group-buy pair above.
        param = getBasicParam();
        param.put("seckillId", goodDetail.getSeckillId());
        progressDialogShow();
        ajax("mobileSeckill!favorite.do", param, true, GenralParam.class,
                new FollowToggleCallback(this));
    }

    /**
     * 秒杀取消预约
     */
    private void cancelSeckillFavorite() {
        param = getBasicParam();
        param.put("seckillId", goodDetail.getSeckillId());
        progressDialogShow();
        ajax("mobileSeckill!cancelFavorite.do", param, true, GenralParam.class,
                new SubscribeToggleCallback(this));
    }

    /**
     * 加载评论
     */
    final void loadComments() {
        // Fetches one page of ten comments for the current commentPage and commentType. The filter
        // clicks in onClick set commentPage back to 1 before calling this.
        param = getBasicParam();
        param.put("page", commentPage);
        param.put("pageSize", 10);
        param.put("goodsId", getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
        param.put("type", commentType);
        ajax("mobileGoods!comment.do", param, true, CommentList.class,
                new CommentListCallback(this));
    }

    @Override
    public void onBackPressed() {
        // View index 1 is the lower page, as onClick shows when it moves there with dowm(). Back
        // first returns to the upper page and puts the tab bar back in its normal place, and only
        // leaves the screen from the upper page.
        if (scrollContainer.getCurrentViewIndex() == 1) {
            scrollContainer.up();
            resetIntroLayout();
        } else {
            super.onBackPressed();
        }

    }


    /**
     * 加载地区列表
     */
    private void loadRegionList() {
        param = getBasicParam();
        progressDialogShow();
        pdPrompt.setCancelable(true);
        ajax("mobileUtil!regionList.do", param, true,
                AddressDictionary.class, new AddressDictionaryCallback(this));
    }

    /**
     * Loads the delivery types for this store's logistics template; triggered from the
     * address-icon click when dlyTypeList is still null.
     */
    private void loadLogisticsTemplate() {
        param = getBasicParam();
        param.put("storeId", goodDetail.getStoreId());
        param.put("logisticsTemplateId", goodDetail.getLogisticsTemplateId());
        ajax("mobileGoods!logisticsTemplate.do", param, true,
                DlyTypeList.class, new DeliveryTypeCallback(this));
    }

    /**
     * 加载默认地址
     */
    final void loadAddress() {
        // An empty user id takes the local path: the address saved in user info is used (or a
        // not-set message and no region), and the shipping price is requested straight away.
        // Otherwise the member's address list is fetched, and its callback takes over.
        if (application.getUserInfo().getId().equals("")) {
            if (!application.getUserInfo().getAddressStr().equals("")) {
                addressText.setText(application.getUserInfo().getAddressStr());
                selectedRegionId = application.getUserInfo().getAddressId();
            } else {
                addressText.setText("未设置收货地址");
                selectedRegionId = "";
            }
            requestLogisticsPrice();
        } else {
            // No fresh map is built on this branch, so the request goes out with whatever param
            // currently holds.
            ajax("mobileMember!addressList.do", param, false,
                    AddressList.class, new DefaultAddressCallback(this));
        }
    }

    /**
     * Pins the tab bar (graphic, parameters, comments) of the lower page while it scrolls. The
     * placeholder topChildLayout is first set to the bar's height so the page layout does not jump
     * when the bar moves out. At y 0 the bar sits in the placeholder, and from y 1 onwards it
     * moves into topFatherLayout.
     */
    public void moveIntroBar(int top) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topChildLayout
                .getLayoutParams();
        params.height = topContentLayout.getHeight();
        topChildLayout.setLayoutParams(params);
        if (top >= 1) {
            // The parent checks stop a view from being added while it still has a parent, which
            // ViewGroup.addView rejects, and they skip the move when the bar is already in place.
            if (topContentLayout.getParent() != topFatherLayout) {
                // 移除
                topChildLayout.removeView(topContentLayout);
                topFatherLayout.addView(topContentLayout);
            }

        } else {
            if (topContentLayout.getParent() != topChildLayout) {
                // 移除
                topFatherLayout.removeView(topContentLayout);
                topChildLayout.addView(topContentLayout);
            }

        }

    }

    /**
     * Opens the spec and quantity popup in the mode given by code (spec, cart or buy), starting
     * from the current quantity. With no region chosen, the page's own address and shipping labels
     * switch to the prompt texts. Otherwise the current address and shipping price are copied into
     * the popup.
     */
    public void showConfirmPopup(String code) {
        buyPopup = new GoodSpecPopup(this, goodDetail, quantityView.getText(),
                code);
        buyPopup.showAtLocation((View) findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (selectedRegionId.equals("")) {
            addressPriceText.setText("待确认");
            addressText.setText("请选择收货地址...");
        } else {
            buyPopup.setAddress(addressText.getText().toString());
            buyPopup.setAddressPrice(addressPriceText.getText().toString());
        }

    }

    @Override
    public void onClick(final View view) {
        Intent intent;
        // The page's back button is handled even before the detail has loaded. From the lower page
        // it only slides back up.
        if (view.getId() == R.id.btn_good_detail_back) {
            if (scrollContainer.getCurrentViewIndex() == 1) {
                scrollContainer.up();
                resetIntroLayout();
            } else {
                // If the tab activity is already running, finishing is enough. If not, it is
                // started with CLEAR_TOP first, so closing this page still leads to the tab
                // screen.
                if (application.containActivity(TabActivity.class.getName())) {
                    finish();
                } else {
                    intent = new Intent(context, TabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }

        } else {
            // All other views go to the base class first, and the cases below only run once
            // goodDetail has been loaded.
            super.onClick(view);
            if (goodDetail != null) {
                switch (view.getId()) {
                    case R.id.l_standard:
                        // A stock of exactly 0 for the current spec shows the sold-out toast
                        // instead of the popup.
                        if (goodDetail.getGoodSpeStore() != 0) {
                            showConfirmPopup(Constant.BuyDigType.SPE.getCode());
                        } else {
                            showShortToast("已售罄!");
                        }

                        break;
                    // Opens the lower page on the graphic tab. It shows the web view, hides the
                    // comment and parameter content, and sets pull-from-start so pulling down
                    // collapses the page again.
                    case R.id.l_intro:
                        parameterTitleText.setVisibility(View.INVISIBLE);
                        graphicTitleText.setVisibility(View.VISIBLE);
                        commentTitleText.setVisibility(View.INVISIBLE);
                        commentLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        paramLayout.setVisibility(View.GONE);
                        graphicRadio.setChecked(true);
                        downPullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        scrollContainer.dowm();
                        break;
                    case R.id.l_consult:
                        // An empty token opens the login screen instead of the consulting screen;
                        // the same check gates the cart and notice actions.
                        if (application.getUserInfo().getToken().equals("")) {
                            startActivity(new Intent(this, LoginActivity.class));
                        } else {
                            intent = new Intent(context,
                                    BuyPurchaseConsultingActivity.class);
                            intent.putExtra("cc.quatavel.haohaitaogood.id",
                                    goodDetail.getGoodsId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.l_address:
                    case R.id.r_address:
                        // The region dictionary is cached on the application. The first address
                        // click loads it, and later clicks show the picker directly.
                        if (application.getAddressDictionary() == null) {
                            loadRegionList();
                        } else {
                            addressPopup.showAtLocation(
                                    (View) findViewById(R.id.main), Gravity.RIGHT, 0, 0);
                        }
                        break;
                    case R.id.tv_car:
                        showConfirmPopup(Constant.BuyDigType.CAR.getCode());
                        break;
                    case R.id.btn_buy:
                        showConfirmPopup(Constant.BuyDigType.BUY.getCode());
                        break;
                    case R.id.btn_top_share:
                    case R.id.img_share:
                    case R.id.cbx_share:
                    case R.id.cbx_share_activity:
                        Share share = new Share();
                        share.setTitle(goodDetail.getStoreName());
                        share.setContent(goodDetail.getGoodsName());
                        share.setUrl(goodDetail.getUrl());
                        // A thumbnail is attached only when the gallery exists and has at least
                        // one image; otherwise the share goes out without one.
                        if ((goodDetail.getGalleryArray() != null)
                                && (goodDetail.getGalleryArray().length > 0)) {
                            share.setImgUrl(goodDetail.getGalleryArray()[0]
                                    .getThumbnail());
                        }
                        new SharePopup(this, share).showAtLocation((View) findViewById(R.id.main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.r_store:
                        intent = new Intent(context, StoreIndexActivity.class);
                        intent.putExtra("cc.quatavel.haohaitaostore.id",
                                goodDetail.getStoreId());
                        startActivity(intent);
                        break;
                    case R.id.cbx_collection:
                    case R.id.cbx_collect:
                        // The box's state after the click is stored as the activity result first.
                        // Without a token, the box is then unchecked and relabeled, and the login
                        // screen opens instead of sending a request.
                        saveCollectState();
                        if (application.getUserInfo().getToken().equals("")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            collectCheck.setChecked(false);
                            collectCheck.setText("  关注  ");
                        } else {
                            if (collectCheck.isChecked()) {
                                collectCheck.setText("已关注");
                                addFavorite();
                            } else {
                                collectCheck.setText("  关注  ");
                                cancelFavorite();
                            }
                        }
                        break;
                    case R.id.cbx_notice:
                        if (application.getUserInfo().getToken().equals("")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            noticeCheck.setChecked(false);
                        } else {
                            // The two type checks are separate ifs. Group-buy goods use the
                            // groupbuy endpoints, seckill goods use the seckill endpoints, and
                            // other types send nothing.
                            if (goodDetail.getType().equals(
                                    Constant.ActivityType.GROUP.getCode())) {
                                if (noticeCheck.isChecked()) {
                                    addGroupFavorite();
                                } else {
                                    cancelGroupFavorite();
                                }
                            }
                            if (goodDetail.getType().equals(
                                    Constant.ActivityType.SECONDKILL.getCode())) {
                                if (noticeCheck.isChecked()) {
                                    addSeckillFavorite();
                                } else {
                                    cancelSeckillFavorite();
                                }
                            }

                        }
                        break;
                    case R.id.btn_home_car:
                        showConfirmPopup(Constant.BuyDigType.CAR.getCode());
                        break;
                    case R.id.l_country:
                        intent = new Intent(context,
                                CountryGoodListActivity.class);
                        intent.putExtra("cc.quatavel.haohaitaovalue",
                                goodDetail.getRegionId());
                        startActivity(intent);
                        break;
                    // The delivery popup is shown at once, with the data bound if it is already
                    // loaded. When it is not, the logistics template is requested after the popup
                    // opens.
                    case R.id.img_address:
                        if (deliveryPopup == null) {
                            deliveryPopup = new DlyTypePopup(this, 0);
                        }
                        if (dlyTypeList != null) {
                            deliveryPopup.bindDlyType(dlyTypeList);
                        }
                        deliveryPopup.showAtLocation((View) findViewById(R.id.main),
                                Gravity.RIGHT, 0, 0);
                        if (dlyTypeList == null) {
                            loadLogisticsTemplate();
                        }

                        break;
                    case R.id.l_label:
                        // Starting from false, the first click sets the label area to one row
                        // (getRealHeight) with the plain arrow. The next click sets it to every
                        // row, getRealHeight × getLineSize, for example 40 × 3 = 120, with the
                        // down arrow. The flag flips after each click.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelView
                                .getLayoutParams();
                        if (labelExpanded) {
                            params.height = labelView.getRealHeight()
                                    * labelView.getLineSize();
                            labelView.setLayoutParams(params);
                            labelArrowImage
                                    .setImageResource(R.drawable.arraw_notice_down);
                        } else {
                            labelArrowImage
                                    .setImageResource(R.drawable.arrow);
                            params.height = labelView.getRealHeight();
                            labelView.setLayoutParams(params);
                        }
                        labelExpanded = !labelExpanded;
                        break;
                    case R.id.img_tax:
                        taxPopup = new TaxPopup(this, 0, goodDetail);
                        taxPopup.showAtLocation((View) findViewById(R.id.main),
                                Gravity.RIGHT, 0, 0);
                        break;
                    // Works like the comment tab click below, but also checks the comment tab and
                    // slides the container to the lower page.
                    case R.id.r_comment:
                        parameterTitleText.setVisibility(View.INVISIBLE);
                        commentLayout.setVisibility(View.VISIBLE);
                        commentTitleText.setVisibility(View.VISIBLE);
                        graphicTitleText.setVisibility(View.INVISIBLE);
                        commentRadio.setChecked(true);
                        webView.setVisibility(View.GONE);
                        paramLayout.setVisibility(View.GONE);
                        // The comment tab uses pullMode rather than a fixed mode, so any mode
                        // stored for comment paging applies there.
                        downPullView.setMode(pullMode);
                        scrollContainer.dowm();
                        break;
                    case R.id.rab_comment:
                        parameterTitleText.setVisibility(View.INVISIBLE);
                        commentLayout.setVisibility(View.VISIBLE);
                        commentTitleText.setVisibility(View.VISIBLE);
                        graphicTitleText.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.GONE);
                        paramLayout.setVisibility(View.GONE);
                        downPullView.setMode(pullMode);
                        break;
                    // Each filter click stores its type, goes back to page 1 and reloads comments.
                    // The four cases differ only in the CommentType code.
                    case R.id.rab_comment_all:
                        commentType = Constant.CommentType.ALL.getCode();
                        commentPage = 1;
                        loadComments();
                        break;
                    case R.id.rab_comment_good:
                        commentType = Constant.CommentType.GOOD.getCode();
                        commentPage = 1;
                        loadComments();
                        break;
                    case R.id.rab_comment_medium:
                        commentType = Constant.CommentType.MEDIUM.getCode();
                        commentPage = 1;
                        loadComments();
                        break;
                    case R.id.rab_comment_bad:
                        commentType = Constant.CommentType.BAD.getCode();
                        commentPage = 1;
                        loadComments();
                        break;
                    case R.id.rab_parameter:
                        parameterTitleText.setVisibility(View.VISIBLE);
                        graphicTitleText.setVisibility(View.INVISIBLE);
                        commentTitleText.setVisibility(View.INVISIBLE);
                        commentLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                        paramLayout.setVisibility(View.VISIBLE);
                        downPullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        break;
                    case R.id.rab_graphic:
                        parameterTitleText.setVisibility(View.INVISIBLE);
                        graphicTitleText.setVisibility(View.VISIBLE);
                        commentTitleText.setVisibility(View.INVISIBLE);
                        commentLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        paramLayout.setVisibility(View.GONE);
                        downPullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        break;
                    case R.id.l_good_intro_bcak:
                        resetIntroLayout();
                        scrollContainer.up();
                        break;
                    case R.id.cbx_car:
                        if (application.getUserInfo().getToken().equals("")) {
                            startActivity(new Intent(this, LoginActivity.class));
                        } else {
                            startActivity(new Intent(context, CarActivity.class));
                        }
                        break;
                    case R.id.cbx_service:
                        // getLocationOnScreen fills in x and y. The popup is placed at half the x
                        // and 104 dp above the box. For example, x 600 and y 1500 at density 3
                        // give x 300 and y 1500 − 312 = 1188.
                        int[] location = new int[2];
                        serviceCheck.getLocationOnScreen(location);
                        ServicePopup serviceUs = new ServicePopup(this,
                                goodDetail);
                        System.out.println("location[1]   " + location[0]);
                        System.out.println("location[2]   " + location[1]);
                        System.out.println("cbxService.getHeight()   "
                                + serviceCheck.getHeight());
                        System.out.println("cbxService.getMeasuredHeight()   "
                                + serviceCheck.getMeasuredHeight());
                        serviceUs.showAtLocation(serviceCheck, Gravity.NO_GRAVITY,
                                location[0] / 2, location[1]
                                        - AQUtility.dip2pixel(context, 104.0F));
                        break;
                    // When a token is present the click does nothing here. Without one, the login
                    // screen opens and the box is unchecked again.
                    case R.id.cbx_login:
                        if (application.getUserInfo().getToken().equals("")) {
                            intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            loginCheck.setChecked(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handles events reported back by popups and callbacks, keyed by the map entries they put in.
     * The branches are exclusive and are tried in order, so a map with several keys only runs the
     * first matching branch.
     */
    @Override
    public void uiUpdate(Map map) {
        // A spec change: recompute the price and spec text, ask for a new shipping price, then
        // reset the quantity range and the stock display.
        if (map.containsKey("cc.quatavel.haohaitaogood.price")) {
            setPriceText(refreshPrice());
            standardText.setText(getSpecText());
            requestLogisticsPrice();
            // Goods with specs show the stock of the selected spec and count it as sold out at
            // zero or less. Goods without specs show the total goods stock and count it as sold
            // out only when it is exactly 0.
            if (goodDetail.getHave_spec().equals("1")) {
                quantityView.setIntMin(1);
                quantityView.setIntMax(goodDetail.getASMax());
                numText.setText(goodDetail.getGoodSpeStore() + "");
                if (goodDetail.getGoodSpeStore() <= 0) {
                    buyButton.setVisibility(View.GONE);
                    carText.setVisibility(View.GONE);
                    saleOutText.setVisibility(View.VISIBLE);
                } else {
                    buyButton.setVisibility(View.VISIBLE);
                    carText.setVisibility(View.VISIBLE);
                    saleOutText.setVisibility(View.GONE);
                }

            } else {
                quantityView.setIntMin(1);
                quantityView.setIntMax(goodDetail.getASMax());
                numText.setText(goodDetail.getGoodsStore() + "");
                if (goodDetail.getGoodsStore() == 0) {
                    buyButton.setVisibility(View.GONE);
                    carText.setVisibility(View.GONE);
                    saleOutText.setVisibility(View.VISIBLE);
                } else {
                    buyButton.setVisibility(View.VISIBLE);
                    carText.setVisibility(View.VISIBLE);
                    saleOutText.setVisibility(View.GONE);
                }

            }
        } else if (map.containsKey("cc.quatavel.haohaitaoadddress.string")) {
            // The picked region is read from a second key, not from the key tested above. The
            // region id kept for shipping is the city id, for example 320100 becomes "320100".
            AreaPick area = (AreaPick) (map
                    .get("cc.quatavel.haohaitaoadddress.regoin"));
            addressText.setText(area.getProvince() + ">" + area.getCity()
                    + ">" + area.getArea());
            if (buyPopup != null) {
                buyPopup.setAddress(addressText.getText().toString());
            }
            selectedRegionId = area.getCityId() + "";
            requestLogisticsPrice();
            // The pick is saved into user info and persisted only when no real address has been
            // stored yet, so an existing saved address is not replaced.
            if (application.getUserInfo().getRealAddressStr().equals("")) {
                application.getUserInfo().setAddressStr(addressText.getText().toString());
                application.getUserInfo().setAddressId(area.getCityId() + "");
                application.saveUserInfo(context);
            }

        } else if (map.containsKey("cc.quatavel.haohaitaogood.num")) {
            // The quantity arrives boxed as an Integer, and a shipping price is requested for the
            // new count.
            int value = (Integer) map.get("cc.quatavel.haohaitaogood.num");
            quantityView.setText(value);

            requestLogisticsPrice();
        } else if (map.containsKey("cc.quatavel.haohaitaogood.car")) {
            // Cart and buy run the same checks in order: an unselected spec group is named in a
            // toast, a quantity of 0 is refused, a missing token opens login, and only then is the
            // request sent.
            if (!(goodDetail.hasSpeNoSelect().equals(""))) {
                showShortToast("请选择" + goodDetail.hasSpeNoSelect());
            } else {
                if (quantityView.getText() == 0) {
                    showShortToast("请选择商品数量");
                } else {
                    if (application.getUserInfo().getToken().equals("")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        addToCart();
                    }
                }
            }
        } else if (map.containsKey("cc.quatavel.haohaitaogood.buy")) {
            if (!(goodDetail.hasSpeNoSelect().equals(""))) {
                showShortToast("请选择" + goodDetail.hasSpeNoSelect());
            } else {
                if (quantityView.getText() == 0) {
                    showShortToast("请选择商品数量");
                } else {
                    if (application.getUserInfo().getToken().equals("")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        buyNow();
                    }
                }
            }
        } else if (map.containsKey("cc.quatavel.haohaitaogood.show.address")) {
            if (application.getAddressDictionary() == null) {
                loadRegionList();
            } else {
                addressPopup.showAtLocation((View) findViewById(R.id.main),
                        Gravity.RIGHT, 0, 0);
            }
        }
    }

    /**
     * 用户变更时重新加载商品详情和购物车数量
     */
    @Override
    public void userChange() {
        // After the user changes, the detail and cart count are fetched again so favorites and the
        // count match the new account.
        super.userChange();
        loadDetail();
        loadCartCount();

    }

    /**
     * 保存收藏状态
     */
    public void saveCollectState() {
        // Stores the follow box's checked state under the value key as an OK result. Nothing is
        // stored before the detail has loaded.
        if (goodDetail != null) {
            Intent intent = new Intent();
            intent.putExtra("cc.quatavel.haohaitaovalue",
                    collectCheck.isChecked());
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container holds two pull-to-refresh scroll views. v_goods_detail goes into the upper
        // one and good_introduce into the lower one.
        setContentView(R.layout.good_sliding_scrollview);
        setTitle("商品详情");
        showHomeSearch();
        setTitleVisible(View.GONE);
        scrollContainer = (ScrollViewContainer) findViewById(R.id.sc);
        topFatherLayout = (LinearLayout) findViewById(R.id.l_top_father);
        LinearLayout topLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.v_goods_detail, null);
        LinearLayout middleLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.good_introduce, null);
        scrollContainer
                .setScrollFinishListener(new ScrollFinishHandler(this));
        downPullView = (PullToRefreshMyScrollView) this
                .findViewById(R.id.psv_down);
        upPullView = (PullToRefreshMyScrollView) this
                .findViewById(R.id.psv_up);
        downScrollView = downPullView.getRefreshableView();
        upScrollView = upPullView.getRefreshableView();
        downScrollView.addView(middleLayout);
        upScrollView.addView(topLayout);
        downPullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The upper page refreshes from its end and the lower page from its start. That is how
        // pulling up past the details reveals the description and pulling down collapses it; the
        // labels describe each gesture.
        upPullView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        upPullView.setReleaseLabel("松开查看");
        upPullView.setPullLabel("继续拖动，查看图文详情");
        downPullView.setPullLabel("下拉收起商品详情");
        downPullView.setReleaseLabel("松开收起");
        downPullView.setOnRefreshListener(new GoodsDetailTopRefreshListener(
                this));
        upPullView
                .setOnRefreshListener(new GoodsDetailBottomRefreshListener(this));
        imagePager = (ViewPager) topLayout.findViewById(R.id.vp_img);
        nameText = (TextView) topLayout.findViewById(R.id.tv_name);
        shareCheck = (CheckBox) findViewById(R.id.cbx_share);
        focusLayout = (LinearLayout) findViewById(R.id.l_foucs);
        collectCheck = (CheckBox) findViewById(R.id.cbx_collection);
        shareActivityCheck = (CheckBox) findViewById(R.id.cbx_share_activity);
        loginCheck = (CheckBox) findViewById(R.id.cbx_login);
        carNoticeImage = (ImageView) findViewById(R.id.img_car_notice);
        storeImage = (SimpleDraweeView) findViewById(R.id.img_store);
        noticeCheck = (CheckBox) findViewById(R.id.cbx_notice);
        serviceCheck = (CheckBox) findViewById(R.id.cbx_service);
        carNum = (CarNum) findViewById(R.id.cn);
        carCheck = (CheckBox) findViewById(R.id.cbx_car);
        priceText = (TextView) topLayout.findViewById(R.id.tv_price);
        rmbText = (TextView) topLayout.findViewById(R.id.tv_rmb);
        markPriceText = (TextView) topLayout.findViewById(R.id.tv_markprice);
        carText = (TextView) findViewById(R.id.tv_car);
        storeText = (TextView) topLayout.findViewById(R.id.tv_store);
        storeRating = (RatingBar) topLayout.findViewById(R.id.rb_store);
        quantityView = (HorizontalAddSub) topLayout.findViewById(R.id.as);
        commentListView = (MeasurelListView) topLayout
                .findViewById(R.id.lv_comment);
        standardLayout = (LinearLayout) topLayout.findViewById(R.id.l_standard);
        addressLayout = (LinearLayout) topLayout.findViewById(R.id.l_address);
        addressText = (TextView) topLayout.findViewById(R.id.tv_address);
        addressPriceText = (TextView) topLayout
                .findViewById(R.id.tv_address_price);
        imageRadioGroup = (RadioGroup) topLayout.findViewById(R.id.rg_img);
        commentNumText = (TextView) topLayout.findViewById(R.id.tv_comment_num);
        commentRating = (RatingBar) topLayout.findViewById(R.id.rb_commment);
        introLayout = (LinearLayout) topLayout.findViewById(R.id.l_intro);
        saleNumText = (TextView) topLayout.findViewById(R.id.tv_sale_num);
        storeSourceText = (TextView) topLayout
                .findViewById(R.id.tv_store_source);
        storeLayout = (LinearLayout) topLayout.findViewById(R.id.r_store);
        serviceLayout = (LinearLayout) topLayout.findViewById(R.id.l_service);
        consultLayout = (LinearLayout) topLayout.findViewById(R.id.l_consult);
        buyButton = (Button) findViewById(R.id.btn_buy);
        commentDownNumText = (TextView) topLayout
                .findViewById(R.id.tv_comment_down_num);
        commentRelative = (RelativeLayout) topLayout
                .findViewById(R.id.r_comment);
        countryText = (TextView) topLayout.findViewById(R.id.tv_country);
        flagImage = (SimpleDraweeView) topLayout.findViewById(R.id.img_flag);
        // commentRelative is looked up again here, so it keeps the same r_comment view.
        commentRelative = (RelativeLayout) topLayout
                .findViewById(R.id.r_comment);
        productImage = (ImageView) topLayout.findViewById(R.id.img_product);
        homeCarButton = (ImageButton) findViewById(R.id.btn_home_car);
        storeNumText = (TextView) topLayout.findViewById(R.id.tv_store_num);
        saleOutText = (TextView) findViewById(R.id.tv_sale_out);
        numText = (TextView) topLayout.findViewById(R.id.tv_num);
        topCommentLayout = (LinearLayout) topLayout
                .findViewById(R.id.l_top_comment);
        countryLayout = (LinearLayout) topLayout.findViewById(R.id.l_country);
        fromText = (TextView) topLayout.findViewById(R.id.tv_from);
        sendStoreText = (TextView) topLayout.findViewById(R.id.tv_send_store);
        savePriceText = (TextView) topLayout.findViewById(R.id.tv_save_price);
        originPriceLayout = (LinearLayout) topLayout
                .findViewById(R.id.l_orgin_price);
        addressRelative = (RelativeLayout) topLayout
                .findViewById(R.id.r_address);
        discountLayout = (LinearLayout) topLayout.findViewById(R.id.l_discount);
        preferentialList = (MeasurelListView) topLayout
                .findViewById(R.id.lv_preferential);
        preferentialLayout = (LinearLayout) topLayout
                .findViewById(R.id.l_preferential);
        timeLayout = (LinearLayout) topLayout.findViewById(R.id.l_time);
        activityTimeLayout = (LinearLayout) topLayout
                .findViewById(R.id.l_activity_time);
        activityNoView = topLayout.findViewById(R.id.l_activity_no);
        timeText = (TextView) topLayout.findViewById(R.id.tv_time);
        describeText = (TextView) topLayout.findViewById(R.id.tv_describe);
        secondKillImage = (ImageView) topLayout.findViewById(R.id.img_second);
        groupImage = (ImageView) topLayout.findViewById(R.id.img_group);
        originPriceRelative = (RelativeLayout) topLayout
                .findViewById(R.id.r_orign_price);
        originPriceText = (TextView) topLayout
                .findViewById(R.id.tv_orign_price);
        saleTypeText = (TextView) topLayout.findViewById(R.id.tv_sale_type);
        labelLayout = (LinearLayout) topLayout.findViewById(R.id.l_label);
        labelView = (LabelLayout) topLayout.findViewById(R.id.ll_label);
        labelArrowImage = (ImageView) topLayout.findViewById(R.id.img_label);
        recommendLayout = (LinearLayout) topLayout
                .findViewById(R.id.l_recommend);
        recommendPager = (MyViewPager) topLayout
                .findViewById(R.id.vp_recommend);
        recommendGroup = (RadioGroup) topLayout
                .findViewById(R.id.rg_recommend);
        standardText = (TextView) topLayout.findViewById(R.id.tv_standard);
        discountText = (TextView) topLayout.findViewById(R.id.tv_discount);
        taxImage = (ImageView) topLayout.findViewById(R.id.img_tax);
        addressIcon = (ImageView) topLayout.findViewById(R.id.img_address);
        backButton = (ImageButton) findViewById(R.id.btn_good_detail_back);
        shareButton = (ImageButton) findViewById(R.id.btn_top_share);
        bondedImage = (ImageView) topLayout.findViewById(R.id.img_bonded);
        payTaxImage = (ImageView) topLayout.findViewById(R.id.img_pay_taxe);
        directMailImage = (ImageView) topLayout
                .findViewById(R.id.img_direct_mail);
        bondedText = (TextView) topLayout.findViewById(R.id.tv_bonded);
        payTaxText = (TextView) topLayout.findViewById(R.id.tv_pay_taxe);
        directMailText = (TextView) topLayout.findViewById(R.id.tv_direct_mail);
        discountRealText = (TextView) topLayout.findViewById(R.id.tv_discount_real);
        discountDecimalText = (TextView) topLayout.findViewById(R.id.tv_discount_decimal);
        taxDoneText = (TextView) topLayout.findViewById(R.id.tv_tax_finished);
        taxUndoneLayout = (LinearLayout) topLayout.findViewById(R.id.l_tax_unfinished);
        taxText = (TextView) topLayout.findViewById(R.id.tv_tax);
        hourButton = (Button) topLayout.findViewById(R.id.btn_hour);
        minuteButton = (Button) topLayout.findViewById(R.id.btn_minute);
        secondButton = (Button) topLayout.findViewById(R.id.btn_second);
        semicolonText1 = (TextView) topLayout.findViewById(R.id.tv_semicolon_1);
        semicolonText2 = (TextView) topLayout.findViewById(R.id.tv_semicolon_2);
        semicolonText3 = (TextView) topLayout.findViewById(R.id.tv_semicolon_3);
        // The address picker is built before the listeners, so address clicks can show it once the
        // region dictionary is cached.
        addressPopup = new AreaPickPopup2(this, false);
        addressIcon.setOnClickListener(this);
        taxImage.setOnClickListener(this);
        shareCheck.setOnClickListener(this);
        collectCheck.setOnClickListener(this);
        carText.setOnClickListener(this);
        standardLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        storeLayout.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        addressRelative.setOnClickListener(this);
        commentRelative.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        noticeCheck.setOnClickListener(this);
        topCommentLayout.setOnClickListener(this);
        loginCheck.setOnClickListener(this);
        shareActivityCheck.setOnClickListener(this);
        serviceCheck.setOnClickListener(this);
        labelLayout.setOnClickListener(this);
        carCheck.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        // Margins set for later use: wrap content both ways with 10 px on the left and right.
        marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        marginParams.leftMargin = 10;
        marginParams.rightMargin = 10;
        // The quantity starts at 1, so the first logistics and tariff requests send num 1.
        quantityView.setText(1);
        // Without a saved city id the stored address string is shown. Otherwise the province, city
        // and region names are joined with ">".
        if (application.getUserInfo().getCityId().equals("")) {
            addressText.setText(application.getUserInfo().getAddressStr());
        } else {
            addressText.setText(application.getUserInfo().getProvinceName() + ">"
                    + application.getUserInfo().getCityName() + ">"
                    + application.getUserInfo().getRegionName());
        }
        RelativeLayout.LayoutParams pictureLayoutParamsImg = (RelativeLayout.LayoutParams) productImage
                .getLayoutParams();
        // The gallery placeholder image and the pager are both made square, using the display
        // width for both sides.
        pictureLayoutParamsImg.width = displayWidth;
        pictureLayoutParamsImg.height = displayWidth;
        productImage.setLayoutParams(pictureLayoutParamsImg);
        productImage.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) imagePager.getLayoutParams();
        params3.width = displayWidth;
        params3.height = displayWidth;
        imagePager.setLayoutParams(params3);
        commentListView.setAdapter(listAdapter);
        quantityView.setDelayListener(new ScrollPositionChangeListener(this));
        // setFlags replaces every paint flag, so anti-aliasing is set again next to strike-through
        // to keep the text smooth.
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        rmbText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        markPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The detail and cart-count requests start here, before the lower page's views below are
        // looked up.
        loadDetail();
        loadCartCount();

        commentRadio = (RadioButton) middleLayout
                .findViewById(R.id.rab_comment);
        graphicRadio = (RadioButton) middleLayout
                .findViewById(R.id.rab_graphic);
        commentTitleText = (TextView) middleLayout
                .findViewById(R.id.tv_comment);
        graphicTitleText = (TextView) middleLayout
                .findViewById(R.id.tv_graphic);
        badCommentRadio = (RadioButton) middleLayout
                .findViewById(R.id.rab_comment_bad);
        allCommentRadio = (RadioButton) middleLayout
                .findViewById(R.id.rab_comment_all);
        goodCommentRadio = (RadioButton) middleLayout
                .findViewById(R.id.rab_comment_good);
        mediumCommentRadio = (RadioButton) middleLayout
                .findViewById(R.id.rab_comment_medium);
        commentLayout = (LinearLayout) middleLayout
                .findViewById(R.id.l_comment);
        commentRadioGroup = (RadioGroup) middleLayout.findViewById(R.id.rg);
        webView = (TouchWebView) middleLayout.findViewById(R.id.wb);
        paramListView = (MeasurelListView) middleLayout
                .findViewById(R.id.lv_pro);
        parameterRadio = (RadioButton) middleLayout
                .findViewById(R.id.rab_parameter);
        parameterTitleText = (TextView) middleLayout
                .findViewById(R.id.tv_parameter);
        introCommentList = (MeasurelListView) middleLayout
                .findViewById(R.id.lv_intro_commnet);
        paramLayout = (LinearLayout) middleLayout.findViewById(R.id.l_pro);
        introBackLayout = (LinearLayout) middleLayout
                .findViewById(R.id.l_good_intro_bcak);
        introTitleLayout = (LinearLayout) middleLayout
                .findViewById(R.id.l_good_intro_titlebar);
        topChildLayout = (LinearLayout) middleLayout
                .findViewById(R.id.l_top_child);
        topContentLayout = (LinearLayout) middleLayout
                .findViewById(R.id.l_top_content);
        shareImage = (ImageView) middleLayout.findViewById(R.id.img_share);
        commentRadio.setOnClickListener(this);
        graphicRadio.setOnClickListener(this);
        allCommentRadio.setOnClickListener(this);
        badCommentRadio.setOnClickListener(this);
        goodCommentRadio.setOnClickListener(this);
        mediumCommentRadio.setOnClickListener(this);
        parameterRadio.setOnClickListener(this);
        introBackLayout.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        downScrollView.setScrollViewListener(this);
        // No comment filter is checked at first, while the graphic tab starts checked to match the
        // web view shown by default.
        commentRadioGroup.clearCheck();
        graphicRadio.setChecked(true);
        pictureAdapter = new GoodsProAdapter(this);
        paramListView.setAdapter(pictureAdapter);
        preferentialAdapter = new GoodsLabelAdapter(this);
        preferentialList.setAdapter(preferentialAdapter);
        introCommentList.setAdapter(introAdapter);
        // Comments are requested last, after every list adapter has been attached, starting with
        // page 1 of the ALL type.
        loadComments();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped, the container is emptied and closed, and the web view is torn
        // down. destroyed is set last, and after that requestLogisticsPrice and loadTraiffPrice
        // send nothing.
        super.onDestroy();

        if (acutionTimer != null) {
            acutionTimer.stop();
        }

        pageDestroyed = true;
        scrollContainer.removeAllViews();
        scrollContainer.close();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        destroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records a page-view event; the page, store and goods names are added only when the
        // detail has loaded. The marketing manager's timing is switched off while the page is in
        // the background.
        HashMap event = getUDpusBasicParam();
        if (goodDetail != null) {
            event.put("页面名称", "商品详情页");
            event.put("店铺名称", goodDetail.getStoreName());
            event.put("商品名称", goodDetail.getGoodsName());
        }
        Dplus.track("浏览页面", event);
        if(application.getMarketingManager() != null){
            application.getMarketingManager().setTiming(false);
        }
    }

    @Override
    public void onResume() {
        // Timing is switched back on, any open delivery, address or tax popup is dismissed, and
        // the cart count is fetched again in case it changed on another screen.
        super.onResume();
        if(application.getMarketingManager() != null){
            application.getMarketingManager().setTiming(true);
            application.getMarketingManager().setToken(this);
        }
        if (deliveryPopup != null) {
            deliveryPopup.dismiss();
        }
        if (addressPopup != null) {
            addressPopup.dismiss();
        }
        if (taxPopup != null) {
            taxPopup.dismiss();
        }
        loadCartCount();
        AnalyticsHelper.recordTimeEvent();
        Dplus.timeEvent("收藏商品");
    }

    /**
     * 设置图文标题栏Layout位置
     */
    public void resetIntroLayout() {
        // Puts the tab bar back into its placeholder if it was pinned. Back and return actions
        // call this so the lower page shows its default layout the next time it opens.
        if (topContentLayout.getParent() == topFatherLayout) {
            // 移除
            topFatherLayout.removeView(topContentLayout);
            topChildLayout.addView(topContentLayout);
        }
    }

    @Override
    public void onScrollChanged(MyScrollView who, int x, int y, int oldx,
                                int oldy) {
        // Scroll changes only move the tab bar while the lower page is shown; index 0 means the
        // upper page.
        if (scrollContainer.getCurrentViewIndex() == 1) {
            moveIntroBar(y);
        }

    }

    /**
     * Set to false when the cart toast is added to the window.
     */
    boolean carToastHidden = true;

    /**
     * 显示加入购物车提示
     */
    public void showCarToast() {
        // The toast view is inflated once and reused. hideCarToast must remove it before the next
        // call, because WindowManager rejects a view that is already added.
        if (carToastView == null) {
            carToastView = LayoutInflater.from(context).inflate(
                    R.layout.toast_car, null);
        }
        WindowManager mWm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER;
        // A full-screen, translucent overlay that can't be touched or focused, so touches pass
        // through to the page while the toast is shown.
        p.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        p.format = PixelFormat.TRANSLUCENT;
        p.type = WindowManager.LayoutParams.TYPE_TOAST;
        mWm.addView(carToastView, p);
        carToastHidden = false;
        carToastDelay = 2000;
        // Starts a background countdown for this activity right after carToastDelay is reset to
        // 2000.
        new Thread(new CountdownTask(this)).start();
    }

    /**
     * Detaches the cart toast from the window; it must follow a showCarToast call that added it.
     */
    public void hideCarToast() {
        WindowManager mWm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        mWm.removeView(carToastView);
    }

    public void loadCartCount() {

        // Only asks for the count when the basic params carry a non-empty user id. The request
        // uses its own fresh basic map instead of the shared param field.
        if (!getBasicParam().get("userId").equals("")) {
            ajax("mobileCart!countCartItemNum.do", getBasicParam(), false,
                    CartItemNum.class, new CartNumCallback(this));
        }

    }

    /**
     * Asks for the tariff price with the same region, product and quantity rules as
     * requestLogisticsPrice, but without the goods and store ids. It does nothing after destroy.
     */
    public void loadTraiffPrice() {
        if (!destroyed) {
            param = getBasicParam();
            param.put("logisticsTemplateId",
                    goodDetail.getLogisticsTemplateId());
            if (!selectedRegionId.equals("")) {
                param.put("regionId", selectedRegionId);
            } else {
                // With no region chosen, the number 0 is sent, matching the logistics request.
                param.put("regionId", 0);
            }
            param.put("productId", resolveProductId());
            // For goods without specs, the first product's id replaces the goods id from
            // resolveProductId, as in requestLogisticsPrice.
            if (goodDetail.getHave_spec().equals("0")
                    && goodDetail.getProductArray().length > 0) {
                param.put("productId", goodDetail.getProductArray()[0]
                        .getProductId());
            }
            param.put("num", quantityView.getText());
            ajax("mobileGoods!traiffPrice.do", param, false,
                    TraiffPrice.class, new TariffCallback(this));
        }
    }

}
