/*
 * Fills the goods detail screen from a loaded detail response and handles a failed load. On
 * success it settles which product is selected and how much stock it has. It then drives the
 * stock, price, depot, rating, favourite and label views and builds the gallery pager with its
 * indicator dots. For group-buy or seckill items it also starts the shared countdown and builds a
 * recommendation pager with two goods per page, and it finishes by loading the intro HTML into the
 * web view. The state it writes lives on the owning activity, which the listeners it creates reach
 * through this callback.
 */
package cc.quatavel.haohaitao.activity.good;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.GroupbuyGoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

import java.util.ArrayList;

class GoodDetailCallback implements NetCallback {
    /**
     * Screen whose fields this callback reads and writes; listeners built here reach it as
     * owner.owner.
     */
    final GoodsDetailActivity owner;

    GoodDetailCallback(GoodsDetailActivity owner) {
        this.owner = owner;
    }

    /**
     * Renders a successful response and always returns false. Product and stock are settled first
     * because the spec text, buy buttons and quantity limits read them. The gallery and
     * recommendation arrays are filled before their new pager adapters are attached. NewApi is
     * suppressed for the zoom-control call further down.
     */
    @SuppressLint({"NewApi"})
    public boolean showGoodDetail(String url, GoodDetail detail, AjaxStatus status) {
        // Dismissed first, so the dialog closes even if a later step throws.
        this.owner.progressDialogDissmiss();
        // With a detail already held, that object stays as owner.goodDetail and everything below
        // renders from it. Its spec array, prices, discount, product id and stock are copied onto
        // the new response, of which only the now and end times are read later. The price strings
        // must parse as numbers or parseDouble throws.
        if (this.owner.goodDetail != null) {
            detail.setSpecArray(this.owner.goodDetail.getSpecArray());
            detail.setGoodsScore(this.owner.goodDetail.getGoodSpeStore());
            detail.setPrice(Double.parseDouble(this.owner.goodDetail.getPrice()));
            detail.setMktPrice(Double.parseDouble(this.owner.goodDetail.getMktPrice()));
            detail.setDiscount(Float.parseFloat(this.owner.goodDetail.getDiscount()));
            detail.setProductId(this.owner.goodDetail.getProductId());
        } else {
            // First load: the response becomes the held detail and its first product is selected,
            // so the product array must not be empty or index 0 throws.
            this.owner.goodDetail = detail;
            this.owner.goodDetail.setProductId(this.owner.goodDetail.getProductArray()[0].getProductId());
        }
        // Selected-product stock starts as the goods-level store count; the scan below may replace
        // it.
        this.owner.goodDetail.setGoodSpeStore(this.owner.goodDetail.getGoodsStore());
        int i;
        // Specs apply only when have_spec is exactly "1"; the string must not be null or equals
        // cannot be called on it.
        if (this.owner.goodDetail.getHave_spec().equals("1")) {
            this.owner.standardLayout.setVisibility(View.VISIBLE);
            if (this.owner.goodDetail.getProductArray().length > 1) {
                // When the current selection has no stock, take the first product from index 1 on
                // whose store is non-zero and adopt its stock, price, market price and id. With
                // stores [0, 0, 5] index 2 is chosen; if all are zero nothing changes and the item
                // shows as sold out below.
                if (this.owner.goodDetail.getGoodSpeStore() <= 0) {
                    for (i = 1; i < this.owner.goodDetail.getProductArray().length; i++) {
                        if (this.owner.goodDetail.getProductArray()[i].getStore() != 0) {
                            this.owner.goodDetail.setGoodSpeStore(this.owner.goodDetail.getProductArray()[i].getStore());
                            this.owner.goodDetail.setPrice(Double.parseDouble(this.owner.goodDetail.getProductArray()[i].getPrice()));
                            this.owner.goodDetail.setMktPrice(Double.parseDouble(this.owner.goodDetail.getProductArray()[i].getMktPrice()));
                            this.owner.goodDetail.setProductId(this.owner.goodDetail.getProductArray()[i].getProductId());
                            break;
                        }
                    }
                }
                // With several products only specs offering a single value are pre-checked,
                // leaving the rest for the user to choose.
                for (i = 0; i < this.owner.goodDetail.getSpecArray().length; i++) {
                    if (this.owner.goodDetail.getSpecArray()[i].getSpecValueArray().length == 1) {
                        this.owner.goodDetail.getSpecArray()[i].getSpecValueArray()[0].setChecked(true);
                    }
                }
            } else {
                // With one product the first value of every spec is pre-checked, which needs each
                // spec to have at least one value.
                for (i = 0; i < this.owner.goodDetail.getSpecArray().length; i++) {
                    this.owner.goodDetail.getSpecArray()[i].getSpecValueArray()[0].setChecked(true);
                }
            }
            // Built after the pre-checks so the summary includes them.
            this.owner.standardText.setText(this.owner.getSpecText());
        } else {
            this.owner.standardLayout.setVisibility(View.GONE);
        }
        // Out of stock hides the buy and cart actions, shows the sold-out label and pins the
        // quantity to 0; otherwise the quantity runs from 1 to getASMax.
        if (this.owner.goodDetail.getGoodSpeStore() <= 0) {
            this.owner.buyButton.setVisibility(View.GONE);
            this.owner.carText.setVisibility(View.GONE);
            this.owner.saleOutText.setVisibility(View.VISIBLE);
            this.owner.quantityView.setIntMax(0);
            this.owner.quantityView.setText(0);
        } else {
            this.owner.buyButton.setVisibility(View.VISIBLE);
            this.owner.carText.setVisibility(View.VISIBLE);
            this.owner.saleOutText.setVisibility(View.GONE);
            this.owner.quantityView.setIntMin(1);
            this.owner.quantityView.setIntMax(this.owner.goodDetail.getASMax());
        }
        // All depot badges are hidden first so a reload never leaves an earlier one showing. At
        // most one pair is then turned on, two direct-mail codes share one pair, and an unmatched
        // depot type shows none.
        this.owner.bondedImage.setVisibility(View.GONE);
        this.owner.payTaxImage.setVisibility(View.GONE);
        this.owner.directMailImage.setVisibility(View.GONE);
        this.owner.bondedText.setVisibility(View.GONE);
        this.owner.payTaxText.setVisibility(View.GONE);
        this.owner.directMailText.setVisibility(View.GONE);
        this.owner.noticeCheck.setVisibility(View.GONE);
        if (this.owner.goodDetail.getDepotType().equals(Constant.DepotType.BONDED.getCode())) {
            this.owner.bondedImage.setVisibility(View.VISIBLE);
            this.owner.bondedText.setVisibility(View.VISIBLE);
        } else if (this.owner.goodDetail.getDepotType().equals(Constant.DepotType.DIRECTMAIL.getCode()) || this.owner.goodDetail.getDepotType().equals(Constant.DepotType.XIAMENDIRECTMAIL.getCode())) {
            this.owner.directMailImage.setVisibility(View.VISIBLE);
            this.owner.directMailText.setVisibility(View.VISIBLE);
        } else if (this.owner.goodDetail.getDepotType().equals(Constant.DepotType.PAYTAXE.getCode())) {
            this.owner.payTaxImage.setVisibility(View.VISIBLE);
            this.owner.payTaxText.setVisibility(View.VISIBLE);
        }
        this.owner.nameText.setText(this.owner.goodDetail.getSpannableGoodName(this.owner.context));
        this.owner.setPriceText(this.owner.goodDetail.getPrice());
        this.owner.storeText.setText(this.owner.goodDetail.getStoreName());
        this.owner.countryText.setText(this.owner.goodDetail.getLocationName());
        this.owner.saleNumText.setText(this.owner.goodDetail.getBuyCount());
        this.owner.commentNumText.setText(this.owner.goodDetail.getCommentNum());
        this.owner.commentDownNumText.setText(this.owner.goodDetail.getCommentNum());
        this.owner.storeSourceText.setText(String.valueOf(this.owner.goodDetail.getStoreScore()));
        this.owner.storeRating.setRating(this.owner.goodDetail.getStoreScore());
        this.owner.commentRating.setRating(this.owner.goodDetail.getGoodsScore());
        this.owner.storeNumText.setText(this.owner.goodDetail.getStoreCommentTimes());
        this.owner.numText.setText(String.valueOf(this.owner.goodDetail.getGoodsStore()));
        this.owner.describeText.setText(this.owner.goodDetail.getSalesPoint());
        // Discount string followed by the 折 suffix, e.g. 8.5 becomes 8.5折.
        this.owner.discountText.setText(this.owner.goodDetail.getDiscount() + "折");
        this.owner.savePriceText.setText(this.owner.goodDetail.getSavePrice());
        // Default button text; group-buy and seckill items overwrite it below.
        this.owner.buyButton.setText("立即购买");
        this.owner.updateTaxView();
        // Only store id "4" names the store itself as sender; every other store gets the fixed
        // merchant label.
        if (this.owner.goodDetail.getStoreId().equals("4")) {
            this.owner.sendStoreText.setText(this.owner.goodDetail.getStoreName());
        } else {
            this.owner.sendStoreText.setText("入驻商家");
        }
        // Splits the discount string by position into the digit before the point and the first
        // digit after it, e.g. "8.5" gives "8" and "5"; a string shorter than three characters
        // makes substring throw.
        this.owner.discountRealText.setText(this.owner.goodDetail.getDiscount().substring(0, 1));
        this.owner.discountDecimalText.setText(this.owner.goodDetail.getDiscount().substring(2, 3));
        if (this.owner.goodDetail.getSalesPoint().equals("")) {
            this.owner.describeText.setVisibility(View.GONE);
        } else {
            this.owner.describeText.setVisibility(View.VISIBLE);
        }
        // Made visible here, then hidden again below unless the discount falls in range.
        this.owner.originPriceText.setText(String.valueOf(this.owner.goodDetail.getMktPrice()));
        this.owner.originPriceRelative.setVisibility(View.VISIBLE);

        this.owner.fromText.setText(this.owner.goodDetail.getDepotName());
        // The discount row and original price show only when 1 < realDiscount < 10: 8.5 shows
        // them, while 10.0 and 1.0 hide them.
        if (!(this.owner.goodDetail.getRealDiscount() - 10.0d >= 0.0d) && !(this.owner.goodDetail.getRealDiscount() - 1.0d <= 0.0d)) {
            this.owner.originPriceRelative.setVisibility(View.VISIBLE);
            this.owner.discountText.setVisibility(View.VISIBLE);
            this.owner.discountLayout.setVisibility(View.VISIBLE);
            this.owner.originPriceLayout.setVisibility(View.VISIBLE);
        } else {
            this.owner.originPriceRelative.setVisibility(View.GONE);
            this.owner.discountText.setVisibility(View.GONE);
            this.owner.originPriceLayout.setVisibility(View.GONE);
            this.owner.discountLayout.setVisibility(View.GONE);
        }
        // Its onClick is empty, so the layout takes clicks without acting on them.
        this.owner.focusLayout.setOnClickListener(new PlaceholderClickListener(this));
        // Favourite state is the string "1"; any other value shows the unchecked label.
        if (this.owner.goodDetail.getIsFavorite().equals("1")) {
            this.owner.collectCheck.setChecked(true);
            this.owner.collectCheck.setText("已关注");
        } else {
            this.owner.collectCheck.setChecked(false);
            this.owner.collectCheck.setText("  关注  ");
        }
        // Response image paths are appended to the application's getExtraInfo value to form each
        // URI.
        this.owner.flagImage.setImageURI(Uri.parse(this.owner.application.getExtraInfo() + this.owner.goodDetail.getLocationImg()));
        this.owner.storeImage.setImageURI(Uri.parse(this.owner.application.getExtraInfo() + this.owner.goodDetail.getStoreLogo()));
        // The gallery arrays and the big-image URL list are rebuilt for each response and sized to
        // the gallery length, so one pager index maps to the same entry in each.
        this.owner.recommendLayouts = new RelativeLayout[this.owner.goodDetail.getGalleryArray().length];
        this.owner.imageRadios = new RadioButton[this.owner.goodDetail.getGalleryArray().length];
        this.owner.listItems = new ArrayList();
        // The single product image is hidden once gallery images exist; with an empty gallery it
        // stays as the only picture.
        if (this.owner.goodDetail.getGalleryArray().length != 0) {
            this.owner.productImage.setVisibility(View.GONE);
        }
        // Old dots are removed so a reload does not append a second set.
        this.owner.imageRadioGroup.removeAllViews();
        for (i = 0; i < this.owner.goodDetail.getGalleryArray().length; i++) {
            this.owner.listItems.add(this.owner.goodDetail.getGalleryArray()[i].getBig());
            // One 15 dp dot per gallery image; only the first starts checked.
            this.owner.imageRadios[i] = new RadioButton(this.owner);
            this.owner.imageRadios[i].setButtonDrawable(this.owner.getResources().getDrawable(R.drawable.point));
            this.owner.imageRadios[i].setLayoutParams(new ViewGroup.LayoutParams(AQUtility.dip2pixel(this.owner, 15.0f), AQUtility.dip2pixel(this.owner, 15.0f)));
            this.owner.imageRadioGroup.addView(this.owner.imageRadios[i]);
            if (i == 0) {
                this.owner.imageRadios[i].setChecked(true);
            }
            RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(this.owner).inflate(R.layout.good_detial_item, null);
            SimpleDraweeView imageView = (SimpleDraweeView) itemLayout.findViewById(R.id.img_ad);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Pages are square, as wide as the display.
            layoutParams.width = this.owner.displayWidth;
            layoutParams.height = this.owner.displayWidth;
            imageView.setLayoutParams(layoutParams);
            // The pager shows the small image while listItems holds the big one for the
            // full-screen viewer.
            imageView.setImageURI(Uri.parse(this.owner.application.getExtraInfo() + this.owner.goodDetail.getGalleryArray()[i].getSmall()));
            itemLayout.setOnClickListener(new ImageClickListener(this));
            this.owner.recommendLayouts[i] = itemLayout;
        }
        // Created after recommendLayouts is filled, replacing any adapter from a previous load.
        this.owner.pagerAdapter = new GoodsImagePagerAdapter(this.owner);
        this.owner.imagePager.setAdapter(this.owner.pagerAdapter);
        this.owner.imagePager.setOnPageChangeListener(new GoodsImagePageListener(this.owner));
        this.owner.loadAddress();
        // Label chips are rebuilt from scratch and the row height is fixed at 35 dp; if getLabel
        // is empty the row is left as it was.
        if (this.owner.goodDetail.getLabel().length != 0) {
            this.owner.labelView.removeAllViews();
            for (i = 0; i < this.owner.goodDetail.getLabelArray().length; i++) {
                View item = LayoutInflater.from(this.owner.context).inflate(R.layout.good_label_item, null);
                ((TextView) item.findViewById(R.id.tv_value)).setText(this.owner.goodDetail.getLabelArray()[i].getName());
                this.owner.labelView.addView(item, this.owner.marginParams);
            }
            LinearLayout.LayoutParams parent = (LinearLayout.LayoutParams) this.owner.labelView.getLayoutParams();
            parent.height = AQUtility.dip2pixel(this.owner.context, 35.0f);
            this.owner.labelView.setLayoutParams(parent);
        }
        // Defaults for plain goods: no countdown row, the no-activity view shown and no reminder
        // check.
        this.owner.activityTimeLayout.setVisibility(View.GONE);
        this.owner.activityNoView.setVisibility(View.VISIBLE);
        this.owner.noticeCheck.setVisibility(View.GONE);
        // Group-buy and seckill items share the countdown and recommendation layout; only seckill
        // shows the reminder check.
        if (this.owner.goodDetail.getType().equals(Constant.ActivityType.GROUP.getCode()) || this.owner.goodDetail.getType().equals(Constant.ActivityType.SECONDKILL.getCode())) {
            if (this.owner.goodDetail.getType().equals(Constant.ActivityType.GROUP.getCode())) {
                this.owner.noticeCheck.setVisibility(View.GONE);
            } else {
                this.owner.noticeCheck.setVisibility(View.VISIBLE);
            }
            this.owner.activityTimeLayout.setVisibility(View.VISIBLE);
            this.owner.activityNoView.setVisibility(View.GONE);
            this.owner.buyButton.setText("立即抢购");
            this.owner.describeText.setText(this.owner.goodDetail.getSalesPoint());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.owner.recommendPager.getLayoutParams();
            // The recommendation pager height is half the display width minus 50 px plus 85 dp.
            // For example, 1080 px wide at density 3 gives 540 − 50 + 255 = 745 px.
            params.height = (this.owner.displayWidth / 2) - 50;
            params.height += AQUtility.dip2pixel(this.owner.context, 85.0f);
            this.owner.recommendPager.setLayoutParams(params);
            if (!this.owner.goodDetail.getType().equals(Constant.ActivityType.GROUP.getCode())) {
                this.owner.goodDetail.getType().equals(Constant.ActivityType.SECONDKILL.getCode());
            }
            // Reminder state is the string "1"; any other value leaves it unchecked.
            if (this.owner.goodDetail.getIsRemindActivity().equals("1")) {
                this.owner.noticeCheck.setChecked(true);
            } else {
                this.owner.noticeCheck.setChecked(false);
            }
            this.owner.saleTypeText.setText("已抢");
            // One timer is kept across loads and started once, guarded by timerStarted. Each
            // response resets its current and end times from the new detail, replaces both
            // listeners and calibrates it. The times come from the new response even when the held
            // detail was kept above.
            if (this.owner.acutionTimer == null) {
                this.owner.acutionTimer = new AcutionTimer(this.owner.context);
            }
            this.owner.acutionTimer.setCurTime(detail.getNowTime());
            this.owner.acutionTimer.setTime(detail.getEndTime());
            // On timeout the listener asks the screen to reload the detail.
            this.owner.acutionTimer.setTimeoutListener(new TimeoutListener(this));
            this.owner.acutionTimer.setTimeListener(new CountdownTimeListener(this));
            if (!this.owner.timerStarted) {
                this.owner.acutionTimer.start();
                this.owner.timerStarted = true;
            }
            this.owner.acutionTimer.calibration();
            int index;
            if (this.owner.goodDetail.getType().equals(Constant.ActivityType.GROUP.getCode())) {
                this.owner.recommendGroup.removeAllViews();
                if (this.owner.goodDetail.getGroupbuyGoodsArray().length > 0) {
                    this.owner.recommendLayout.setVisibility(View.VISIBLE);
                }
                // One page per two goods, rounded up: 5 goods give 2 + 1 = 3 pages and 3 indicator
                // squares.
                int size = this.owner.goodDetail.getGroupbuyGoodsArray().length / 2;
                if (this.owner.goodDetail.getGroupbuyGoodsArray().length % 2 != 0) {
                    size++;
                }
                this.owner.labelLayouts = new LinearLayout[size];
                this.owner.recommendRadios = new RadioButton[size];
                // Null until the first pass; i = 0 always creates a row, so addView below never
                // sees null.
                LinearLayout linearLayout = null;
                for (i = 0; i < this.owner.goodDetail.getGroupbuyGoodsArray().length; i++) {
                    RelativeLayout item = (RelativeLayout) LayoutInflater.from(this.owner).inflate(R.layout.common_good_item, null);
                    GroupbuyGoodsArray groupbuyGood = this.owner.goodDetail.getGroupbuyGoodsArray()[i];
                    TextView nameText = (TextView) item.findViewById(R.id.tv_name);
                    SimpleDraweeView productImage = (SimpleDraweeView) item.findViewById(R.id.img_product);
                    SimpleDraweeView flagImage = (SimpleDraweeView) item.findViewById(R.id.img_flag);
                    TextView priceText = (TextView) item.findViewById(R.id.tv_price);
                    TextView mkeLabel = (TextView) item.findViewById(R.id.tv_orign_price);
                    TextView rmbText = (TextView) item.findViewById(R.id.tv_rmb);
                    TextView discountText = (TextView) item.findViewById(R.id.tv_discount);
                    TextView locationText = (TextView) item.findViewById(R.id.tv_country);
                    RelativeLayout originPriceRelative = (RelativeLayout) item.findViewById(R.id.r_orign_price);
                    nameText.setText(groupbuyGood.getName());
                    priceText.setText(groupbuyGood.getSpannableGroupbuyPrice(this.owner.context));
                    locationText.setText(groupbuyGood.getLocationName());
                    mkeLabel.setText(groupbuyGood.getMktPrice());
                    discountText.setText(groupbuyGood.getDiscount() + "折");
                    // Strike-through, anti-aliased
                    mkeLabel.getPaint().setFlags(17);
                    // The currency label gets the same strike-through flags as the market price.
                    rmbText.getPaint().setFlags(17);
                    // Compared as text, so only exactly "0.0" or "10.0" hides the original price
                    // and discount; "10" would still show them.
                    if (groupbuyGood.getDiscount().equals("0.0") || groupbuyGood.getDiscount().equals("10.0")) {
                        originPriceRelative.setVisibility(View.GONE);
                        discountText.setVisibility(View.GONE);
                    } else {
                        originPriceRelative.setVisibility(View.VISIBLE);
                        discountText.setVisibility(View.VISIBLE);
                    }
                    productImage.setImageURI(Uri.parse(this.owner.application.getExtraInfo() + groupbuyGood.getGroupbuyImg()));
                    flagImage.setImageURI(Uri.parse(this.owner.application.getExtraInfo() + groupbuyGood.getLocationImg()));
                    this.owner.setProductImgAdapte(productImage);
                    // Width 0 with weight 1 in a row of weight sum 2 gives each good half the row;
                    // -2 is WRAP_CONTENT.
                    item.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    item.setOnClickListener(new GroupbuyGoodsClickListener(this, groupbuyGood));
                    // Two goods per page: start a new row and indicator on every other item
                    if ((i + 1) % 2 != 0) {
                        // Even i starts a page: i = 4 opens page 2, and i = 5 joins that same row.
                        index = i / 2;
                        linearLayout = new LinearLayout(this.owner.context);
                        // Horizontal row, MATCH_PARENT wide and WRAP_CONTENT high.
                        linearLayout.setOrientation(0);
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                        linearLayout.setWeightSum(2.0f);
                        this.owner.recommendRadios[index] = new RadioButton(this.owner.context);
                        this.owner.recommendRadios[index].setButtonDrawable(this.owner.getResources().getDrawable(R.drawable.square));
                        // Added before its params are read, so the RadioGroup supplies
                        // RadioGroup.LayoutParams for the cast below; before adding they would be
                        // null.
                        this.owner.recommendGroup.addView(this.owner.recommendRadios[index]);
                        RadioGroup.LayoutParams icon = (RadioGroup.LayoutParams) this.owner.recommendRadios[index].getLayoutParams();
                        icon.leftMargin = AQUtility.dip2pixel(this.owner.context, 5.0f);
                        icon.rightMargin = AQUtility.dip2pixel(this.owner.context, 5.0f);
                        icon.width = AQUtility.dip2pixel(this.owner, 15.0f);
                        icon.height = AQUtility.dip2pixel(this.owner, 5.0f);
                        this.owner.recommendRadios[index].setLayoutParams(icon);
                        // Only the first page's square starts checked; at i = 0, index is also 0.
                        if (i == 0) {
                            this.owner.recommendRadios[i].setChecked(true);
                        }
                        this.owner.labelLayouts[index] = linearLayout;
                    }
                    // Each good joins the row made for the even index of its pair.
                    linearLayout.addView(item);
                }
                // Attached only after labelLayouts holds every row.
                this.owner.recommendAdapter = new GoodsGroupPagerAdapter(this.owner);
                this.owner.recommendPager.setAdapter(this.owner.recommendAdapter);
                this.owner.recommendPager.setOnPageChangeListener(new GoodsGroupPageListener(this.owner));
            } else {
                // Seckill path: the same two-per-page build as above, but from the seckill goods
                // array, using the seckill price, market price and image.
                this.owner.recommendGroup.removeAllViews();
                if (this.owner.goodDetail.getItemSeckillArray().length > 0) {
                    this.owner.recommendLayout.setVisibility(View.VISIBLE);
                }
                int size = this.owner.goodDetail.getItemSeckillArray().length / 2;
                if (this.owner.goodDetail.getItemSeckillArray().length % 2 != 0) {
                    size++;
                }
                this.owner.labelLayouts = new LinearLayout[size];
                this.owner.recommendRadios = new RadioButton[size];
                LinearLayout linearLayout = null;
                for (i = 0; i < this.owner.goodDetail.getItemSeckillArray().length; i++) {
                    RelativeLayout item = (RelativeLayout) LayoutInflater.from(this.owner).inflate(R.layout.common_good_item, null);
                    GoodsArray secKillGood = this.owner.goodDetail.getItemSeckillArray()[i];
                    TextView nameText = (TextView) item.findViewById(R.id.tv_name);
                    SimpleDraweeView productImage = (SimpleDraweeView) item.findViewById(R.id.img_product);
                    SimpleDraweeView flagImage = (SimpleDraweeView) item.findViewById(R.id.img_flag);
                    TextView priceText = (TextView) item.findViewById(R.id.tv_price);
                    TextView mkeLabel = (TextView) item.findViewById(R.id.tv_orign_price);
                    TextView rmbText = (TextView) item.findViewById(R.id.tv_rmb);
                    TextView discountText = (TextView) item.findViewById(R.id.tv_discount);
                    TextView locationText = (TextView) item.findViewById(R.id.tv_country);
                    RelativeLayout originPriceRelative = (RelativeLayout) item.findViewById(R.id.r_orign_price);
                    nameText.setText(secKillGood.getName());
                    priceText.setText(String.valueOf(secKillGood.getSeckillPrice()));
                    // Replaces the plain price text set just above with the spannable seckill
                    // price.
                    priceText.setText(secKillGood.getSpannableSeckillPrice(this.owner.context));
                    locationText.setText(secKillGood.getLocationName());
                    mkeLabel.setText(secKillGood.getSeckillMktprice());
                    discountText.setText(secKillGood.getDiscount() + "折");
                    // Strike-through, anti-aliased
                    mkeLabel.getPaint().setFlags(17);
                    rmbText.getPaint().setFlags(17);
                    if (secKillGood.getDiscount().equals("0.0") || secKillGood.getDiscount().equals("10.0")) {
                        originPriceRelative.setVisibility(View.GONE);
                        discountText.setVisibility(View.GONE);
                    } else {
                        originPriceRelative.setVisibility(View.VISIBLE);
                        discountText.setVisibility(View.VISIBLE);
                    }
                    productImage.setImageURI(Uri.parse(this.owner.application.getExtraInfo() + secKillGood.getSeckillImg()));
                    flagImage.setImageURI(Uri.parse(this.owner.application.getExtraInfo() + secKillGood.getLocationImg()));
                    this.owner.setProductImgAdapte(productImage);
                    item.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    // The click listener is given this seckill good.
                    item.setOnClickListener(new GoodsClickListener(this, secKillGood));
                    if ((i + 1) % 2 != 0) {
                        index = i / 2;
                        linearLayout = new LinearLayout(this.owner.context);
                        linearLayout.setOrientation(0);
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                        linearLayout.setWeightSum(2.0f);
                        this.owner.recommendRadios[index] = new RadioButton(this.owner.context);
                        this.owner.recommendRadios[index].setButtonDrawable(this.owner.getResources().getDrawable(R.drawable.square));
                        this.owner.recommendGroup.addView(this.owner.recommendRadios[index]);
                        RadioGroup.LayoutParams icon = (RadioGroup.LayoutParams) this.owner.recommendRadios[index].getLayoutParams();
                        icon.leftMargin = AQUtility.dip2pixel(this.owner.context, 5.0f);
                        icon.rightMargin = AQUtility.dip2pixel(this.owner.context, 5.0f);
                        icon.width = AQUtility.dip2pixel(this.owner, 15.0f);
                        icon.height = AQUtility.dip2pixel(this.owner, 5.0f);
                        this.owner.recommendRadios[index].setLayoutParams(icon);
                        if (i == 0) {
                            this.owner.recommendRadios[i].setChecked(true);
                        }
                        this.owner.labelLayouts[index] = linearLayout;
                    }
                    linearLayout.addView(item);
                }
                this.owner.recommendAdapter = new GoodsGroupPagerAdapter(this.owner);
                this.owner.recommendPager.setAdapter(this.owner.recommendAdapter);
                this.owner.recommendPager.setOnPageChangeListener(new GoodsGroupPageListener(this.owner));
            }
        }

        // The intro HTML gets a device-width viewport with a zoom limit of 2.0, and every literal
        // "<img" gets an inline style capping width at 100 percent. For example, <img src=a>
        // becomes <img style="max-width: 100%; ..." src=a>; uppercase <IMG tags are not matched.
        String strText = new StringBuilder("<meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=2.0\"/>").append(this.owner.goodDetail.getGoodsIntro().replaceAll("<img", " <img style=\"max-width: 100%; width: auto; height: auto;\"")).toString();
        this.owner.webView.getSettings().setJavaScriptEnabled(true);
        this.owner.webView.getSettings();
        // Pinch zoom works but the on-screen zoom buttons are hidden; setDisplayZoomControls is
        // the API 11 call that the NewApi suppression covers.
        this.owner.webView.getSettings().setBuiltInZoomControls(true);
        this.owner.webView.getSettings().setSupportZoom(true);
        this.owner.webView.getSettings().setDisplayZoomControls(false);
        this.owner.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Loaded with a null base URL, so only absolute resource URLs in the intro resolve.
        this.owner.webView.loadDataWithBaseURL(null, strText, "text/html", "utf-8", null);
        this.owner.webView.setOnTouchListener(new ZoomTouchListener(this));

        // Both adapters are told to refresh once goodDetail is settled.
        this.owner.pictureAdapter.notifyDataSetChanged();
        this.owner.preferentialAdapter.notifyDataSetChanged();
        // The preferential section shows only when labels exist.
        if (this.owner.goodDetail.getLabelArray().length == 0) {
            this.owner.preferentialLayout.setVisibility(View.GONE);
        } else {
            this.owner.preferentialLayout.setVisibility(View.VISIBLE);
        }
        // The parameter list is hidden when there are no properties; both paths return false.
        if (this.owner.goodDetail.getProArray().length == 0) {
            this.owner.paramListView.setVisibility(View.GONE);
            return false;
        }
        this.owner.paramListView.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Closes the screen only for error code "2025"; other failures leave it open. Always returns
     * false, and a null response object makes getErrorCode throw.
     */
    public boolean handleLoadFailure(String url, GoodDetail object, AjaxStatus status) {
        if (object.getErrorCode().equals("2025")) {
            this.owner.finish();
        }
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return handleLoadFailure(url, (GoodDetail) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return showGoodDetail(url, (GoodDetail) object, status);
    }
}
