/*
 * Full-screen bottom popup where the shopper picks a product's spec and quantity, sees the total
 * price, the tariff and the customs-limit notices, and then buys or adds to cart. The constructor
 * builds the layout and fills it from the GoodDetail. It then sets the bounds of the quantity
 * stepper and picks the visible action buttons from stock, buy type and purchase limit. Quantity
 * changes come back through SpecChangeListener, which runs refreshTax and refreshPrice, and
 * SpecAdapter draws the spec rows. Actions are not carried out here: each is sent to the host
 * activity through uiUpdate as a map whose key names the action.
 */
package cc.quatavel.haohaitao.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Constant.BuyDigType;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.widget.CarHorizontalAddSub;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品规格选择
 */
public class GoodSpecPopup extends PopupWindow implements View.OnClickListener {

	TextView tvNum;

	TextView tvPrice;

	/**
	 * Package-visible because QuantityExtremeListener and the constructor's limit logic read its
	 * current value.
	 */
	CarHorizontalAddSub addSub;

	private UnScrollListView specList;

	SpecAdapter specAdapter;

	private TextView tvName;

	private TextView tvAddress;

	private TextView tvAddressPrice;

	private TextView tvRestriction;

	/**
	 * PopupTouchListener2 reads this view to find the top edge of the inner panel.
	 */
	View contentView;

	/**
	 * SpecAdapter reads this and also clears the checked flags of disabled spec values in it.
	 */
	GoodDetail good;

	BaseActivity activity;

	private Button btnBuy; // 立即购买

	private Button btnCancel;

	private Button btnBuyNo; // 立即购买,不可点击

	private Button btnCar;

	private Button btnCarFull;

	private Button btnSaleOut;

	private LinearLayout lBuyYes; // 立即购买是否可见

	private LinearLayout lRestriction; // 限购

	private RelativeLayout rAddress; // 地址复合按钮

	private SimpleDraweeView imgProduct;

	private TextView tvLimitNotice; // 超过限价时出现

	private TextView tvTaxNotice; // 关税

	private TextView tvTaxRate; // 税率

	private LinearLayout lTaxNormal; // 缴税

	private LinearLayout lTaxFree; // 免税

	private TextView tvTax; // 税费
	
	private TextView tvTaxRmb;//￥

	private TextView tvUnderFree;// 小于免税
	
	private TextView tvTaxFree; // 免税价格

	private ImageView imgLogistics;

	/**
	 * Prices are shown with two decimals and the tax rate with one, for example 59.7 becomes
	 * "59.70".
	 */
	public DecimalFormat priceFormat = new DecimalFormat("#0.00");
	public DecimalFormat taxRateFormat = new DecimalFormat("#0.0");

	private TextView tvTaxDone; // 已完税

	private LinearLayout lContent; // 弹窗布局

	private ImageView imgDialogClose; // 关闭弹窗按钮

	private ImageView imgTax; // 税率提示图标

	private LinearLayout lAddress; // 地址提示
	
	private int screenWidth;

	@SuppressWarnings("deprecation")
	public GoodSpecPopup(BaseActivity activity, GoodDetail good, int buyNum,
			String buyType) {
		super(activity);
		WindowManager wm = (WindowManager) activity.getBaseContext()
				.getSystemService(Context.WINDOW_SERVICE);
		 screenWidth = wm.getDefaultDisplay().getWidth();
		this.good = good;
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.down_kind_pick, null);
		this.setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		// The window fills the screen and has a translucent black backdrop; touches on that dimmed
		// area are handled by PopupTouchListener2.
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		tvNum = (TextView) contentView.findViewById(R.id.tv_num);
		tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
		addSub = (CarHorizontalAddSub) contentView.findViewById(R.id.as);
		specList = (UnScrollListView) contentView.findViewById(R.id.lv_spe);
		tvName = (TextView) contentView.findViewById(R.id.tv_name);
		tvAddress = (TextView) contentView.findViewById(R.id.tv_address);
		tvAddressPrice = (TextView) contentView
				.findViewById(R.id.tv_address_price);
		tvRestriction = (TextView) contentView
				.findViewById(R.id.tv_restriction);
		lRestriction = (LinearLayout) contentView
				.findViewById(R.id.l_restriction);
		lBuyYes = (LinearLayout) contentView.findViewById(R.id.l_buy_yes);
		btnBuy = (Button) contentView.findViewById(R.id.btn_buy);
		btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
		btnBuyNo = (Button) contentView.findViewById(R.id.btn_buy_no);
		btnCar = (Button) contentView.findViewById(R.id.btn_car);
		btnCarFull = (Button) contentView.findViewById(R.id.btn_car_full);
		btnSaleOut = (Button) contentView.findViewById(R.id.btn_sale_out);
		rAddress = (RelativeLayout) contentView.findViewById(R.id.r_address);
		imgProduct = (SimpleDraweeView) contentView
				.findViewById(R.id.img_product);
		tvLimitNotice = (TextView) contentView.findViewById(R.id.tv_limit_notice);
		tvTaxNotice = (TextView) contentView.findViewById(R.id.tv_tax_notice);
		tvTaxRate = (TextView) contentView.findViewById(R.id.tv_tax_rate);
		lTaxNormal = (LinearLayout) contentView.findViewById(R.id.l_tax_normal);
		lTaxFree = (LinearLayout) contentView.findViewById(R.id.l_tax_free);
		tvTax = (TextView) contentView.findViewById(R.id.tv_tax);
		tvTaxFree = (TextView) contentView.findViewById(R.id.tv_tax_free); 
		imgLogistics = (ImageView) contentView
				.findViewById(R.id.img_logistics);
		lContent = (LinearLayout) contentView.findViewById(R.id.l_content);
		lAddress = (LinearLayout) contentView.findViewById(R.id.l_address);
		tvTaxDone = (TextView) contentView.findViewById(R.id.tv_tax_done);
		imgDialogClose = (ImageView) contentView
				.findViewById(R.id.img_dialg_close);
		imgTax = (ImageView) contentView.findViewById(R.id.img_tax);
		tvTaxRmb = (TextView) contentView.findViewById(R.id.tv_tax_rmb);
		tvUnderFree = (TextView) contentView.findViewById(R.id.tv_under_free);
		
		contentView.setOnTouchListener(new PopupTouchListener2(this));
		tvTaxRate.setText("(本品税率" + good.getTariffRatioWhitPercent() + "%)");
		tvNum.setText(String.valueOf(good.getGoodSpeStore()));
		this.tvRestriction.setText(String.valueOf(good.getBuyNum()) + "/"
				+ String.valueOf(good.getLimitBuyCount()));
		// Only the first gallery image is shown, using its small path appended to the
		// application's extra info; an empty gallery leaves the image unset.
		if (good.getGalleryArray().length > 0) {
			imgProduct.setImageURI(Uri.parse(activity.getAppliction()
					.getExtraInfo()
					+ good.getGalleryArray()[0].getSmall()));
		}
		this.tvTaxFree.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
				| Paint.ANTI_ALIAS_FLAG); 

		tvName.setText(good.getGoodsName());

		addSub.setEditEnable(false);
		// With spec stock the quantity range is 1 to getASMax(). With no stock, both the maximum
		// and the value become 0, and refreshPrice reports that zero to the activity.
		if (good.getGoodSpeStore() > 0) { 
			addSub.setIntMin(1);
			addSub.setIntMax(good.getASMax());
		} else {
			addSub.setIntMax(0);
			addSub.setText(0);
			refreshPrice(activity, good);
		}
		 specAdapter = new SpecAdapter(this);
		specList.setAdapter(specAdapter);
		addSub.setChangleListener(new SpecChangeListener(this, activity, good));
		addSub.setExtremeListener(new QuantityExtremeListener(this, good));
			// Both branches set the range to 1 to getASMax(), whatever the branch above did. The
			// stock line shows spec stock for goods with specs and overall goods stock otherwise.
			if (good.getHave_spec().equals("1")) {
				addSub.setIntMin(1);
				addSub.setIntMax(good.getASMax());
				tvNum.setText(String.valueOf(good.getGoodSpeStore()));
			} else {
				addSub.setIntMin(1);
				addSub.setIntMax(good.getASMax());
				tvNum.setText(String.valueOf(good.getGoodsStore()));
			}

		// buyNum is applied after the bounds are set. The total is quantity times the parsed price
		// string, so 3 × "19.90" gives 59.70; the struck-through field shows quantity times
		// getRealTax().
		addSub.setText(buyNum);
		tvPrice.setText(priceFormat.format(addSub.getText()
				* Float.parseFloat(good.getPrice()))); 
		tvTaxFree.setText(priceFormat.format(addSub.getText()*good.getRealTax())); // 减免税
	
		btnBuy.setOnClickListener(this);
		btnBuyNo.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnCar.setOnClickListener(this);
		btnCarFull.setOnClickListener(this);

		rAddress.setOnClickListener(this);
		imgLogistics.setOnClickListener(this);
		lAddress.setOnClickListener(this);

		imgDialogClose.setOnClickListener(this);
		imgTax.setOnClickListener(this);

		// Every action button starts hidden. With stock, BUY shows buy, CAR shows the full-width
		// cart button, and SPE shows both buy and cart; with zero spec stock, only sold out is
		// shown.
		btnBuy.setVisibility(View.GONE);
		btnBuyNo.setVisibility(View.GONE);
		btnCancel.setVisibility(View.GONE);
		btnCar.setVisibility(View.GONE);
		btnCarFull.setVisibility(View.GONE);
		btnSaleOut.setVisibility(View.GONE);
		if (good.getGoodSpeStore() != 0) {// 有货
			if (buyType.equals(BuyDigType.BUY.getCode())) {
				btnBuy.setVisibility(View.VISIBLE);
			} else if (buyType.equals(BuyDigType.CAR.getCode())) {
				btnCarFull.setVisibility(View.VISIBLE);
			} else if (buyType.equals(BuyDigType.SPE.getCode())) {
				btnBuy.setVisibility(View.VISIBLE);
				btnCar.setVisibility(View.VISIBLE);
			}
		} else {// 无货
			btnSaleOut.setVisibility(View.VISIBLE);
		}

		if (good.getHave_spec().equals("1")) {// 有规格
			specList.setVisibility(View.VISIBLE);
		} else {// 无规格
			specList.setVisibility(View.GONE);
		}
		// When the user still has room under the limit, and the limit is below spec stock, the
		// quantity is clamped to what remains: limit 5, already bought 3 and requested 4 gives 2.
		// Once the bought count reaches the limit, the quantity is forced to 0 and only btnBuyNo
		// is shown; its click just dismisses the popup.
		if (good.getLimitBuyCount() > 0) {// 有限购
			lRestriction.setVisibility(View.VISIBLE);
			if (good.getBuyNum() < good.getLimitBuyCount()) {
				if (good.getLimitBuyCount() < good.getGoodSpeStore()) {
					addSub.setIntMin(1);
					addSub.setIntMax(good.getASMax());
					if (addSub.getText() > (good.getLimitBuyCount() - good
							.getBuyNum())) {
						addSub.setText((good.getLimitBuyCount() - good
								.getBuyNum()));
						refreshPrice(activity, good);
					}
				}
			} else {// 已达限购数量
					addSub.setIntMax(0);
					addSub.setText(0);
					refreshPrice(activity, good);
					btnBuy.setVisibility(View.GONE);
					btnBuyNo.setVisibility(View.VISIBLE);
					btnCancel.setVisibility(View.GONE);
					btnCar.setVisibility(View.GONE);
					btnCarFull.setVisibility(View.GONE);
			}
		} else {// 无限购
			lRestriction.setVisibility(View.GONE);
		}
		
		// The tax and limit views depend on the final quantity, so they are refreshed last.
		refreshTax();
		refreshLimit();
	}

	/**
	 * Sends the current quantity to the activity under the num key, then works out the total the
	 * same way the constructor does.
	 */
	final void refreshPrice(BaseActivity activity, GoodDetail good) {
		Map<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("cc.quatavel.haohaitaogood.num", addSub.getText());
		activity.uiUpdate(hashMap);
		tvPrice.setText(priceFormat.format(addSub.getText()
				* Float.parseFloat(good.getPrice())));
	}

	public void refresh() {
		refreshTax();
		refreshLimit();
	}

	public void setAddress(String address) {
		tvAddress.setText(address);
	}

	public void refreshTax() {
		// Paint flags and colors are reset first, because an earlier call may have struck through
		// and greyed the tax text.
		this.tvTax.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
		tvTaxRmb.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
		tvTaxRmb.setVisibility(View.VISIBLE);
		tvTax.setText(priceFormat.format(good.getTraiffPrice())); // 关税
		tvTax.setTextColor(activity.getResources().getColor(
				R.color.common_style));
		tvTaxRmb.setTextColor(activity.getResources().getColor(
				R.color.common_style));
		tvTaxRate.setText(good.getTariffRatioWhitPercent() + "%");
		this.tvUnderFree.setVisibility(View.GONE);
		// Goods from a tax-paid depot show a paid label in grey instead of an amount. Otherwise,
		// when there is a positive free allowance, the notice compares the tariff with it. A
		// tariff of 40 against an allowance of 50 strikes through and greys the amount and says
		// the item is tax-free; a tariff of 60 says tax is due.
		if (good.getDepotType().equals(Constant.DepotType.PAYTAXE.getCode())) {
			this.tvTaxRmb.setVisibility(View.GONE);
			tvTax.setText("已完税");
			tvTaxRate.setText("已完税");
			tvTax.setTextColor(activity.getResources().getColor(
					R.color.grey));
		} else {
			if ((good.getFreeTraiffPrice() - 0 > 0)) {
				this.tvUnderFree.setVisibility(View.VISIBLE);
				if (good.getTraiffPrice() - good.getFreeTraiffPrice() <= 0) { // 关税不高于免税额
					this.tvUnderFree.setText("关税≤"
							+ priceFormat.format(good.getFreeTraiffPrice())
							+ "，免税啦");
					tvTax.getPaint()
							.setFlags(
									Paint.ANTI_ALIAS_FLAG
											| Paint.STRIKE_THRU_TEXT_FLAG);
					tvTaxRmb.getPaint()
					.setFlags(
							Paint.ANTI_ALIAS_FLAG
									| Paint.STRIKE_THRU_TEXT_FLAG);
					tvTax.setTextColor(activity
							.getResources().getColor(R.color.grey));
					tvTaxRmb.setTextColor(activity
							.getResources().getColor(R.color.grey));
				} else {
					this.tvUnderFree.setText("关税>"
							+ priceFormat.format(good.getFreeTraiffPrice())
							+ "，要缴税哦");

				}

			}
		}
	}

	public void setAddressPrice(String addressPrice) {
		// An empty string shows placeholder text for both the price and the address line. The
		// argument must not be null, because equals is called on it.
		if (addressPrice.equals("")) {
			tvAddressPrice.setText("待确认");
			tvAddress.setText("请选择收货地址...");
		} else {
			tvAddressPrice.setText(addressPrice);
		}
	}

	public void refreshLimit() {
		// The notice is hidden first and shown only when isUnderLimitPrice fails for the current
		// quantity; in that case buy and both cart buttons are disabled, and otherwise they are
		// enabled again.
		this.tvLimitNotice.setVisibility(View.GONE);
		if (!good.isUnderLimitPrice(activity, addSub.getText())) {
			tvLimitNotice.setText("海关规定，购买多件物品总价不得超过"
					+ activity.getResources().getString(R.string.rmb)
					+ activity.application.getLimitPriceValue(good
							.getLimitType()) + "，请分多次购买!");
			tvLimitNotice.setVisibility(View.VISIBLE);
			btnBuy.setEnabled(false);
			btnCar.setEnabled(false);
			btnCarFull.setEnabled(false);
		} else {
			btnBuy.setEnabled(true);
			btnCar.setEnabled(true);
			btnCarFull.setEnabled(true);
		}
	}

	public void showTaxDetail() {
		Map<String, Integer> szIntegers = new HashMap<String, Integer>();
		Map<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("cc.quatavel.haohaitaogood.show.tax", "");
		// Sends lContent's current height along with the show-tax key, the same way the logistics
		// click does with the freight key.
		hashMap.put("cc.quatavel.haohaitaovalue", lContent.getHeight());
		activity.uiUpdate(hashMap);
	}

	@Override
	public void onClick(View v) {
		// Buy and cart clicks check the customs limit again before telling the activity, so a
		// click while over the limit does nothing. btn_car and btn_car_full send the same key.
		switch (v.getId()) {
		case R.id.btn_buy_no:
			this.dismiss();
			break;

		case R.id.l_address:
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("cc.quatavel.haohaitaogood.show.address", "");
			activity.uiUpdate(hashMap);
			break;
		case R.id.img_logistics: // 物流
			Map<String, Object> hashMap2 = new HashMap<String, Object>();
			hashMap2.put("cc.quatavel.haohaitaogood.show.freight", "");
			hashMap2.put("cc.quatavel.haohaitaovalue", lContent.getHeight());
			activity.uiUpdate(hashMap2);
			break;
		case R.id.btn_buy:
			if (good.isUnderLimitPrice(activity, addSub.getText())) { // 未超过限价
				Map<String, Object> buyMap = new HashMap<String, Object>();
				buyMap.put("cc.quatavel.haohaitaogood.buy", "");
				activity.uiUpdate(buyMap);
			}
			break;
		case R.id.img_dialg_close:
			dismiss();
			break;
		case R.id.img_tax:
			showTaxDetail();
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		case R.id.btn_car_full:
		case R.id.btn_car:
			if (good.isUnderLimitPrice(activity, addSub.getText())) { // 未超过限价
				Map<String, Object> carMap = new HashMap<String, Object>();
				carMap.put("cc.quatavel.haohaitaogood.car", "");
				activity.uiUpdate(carMap);
			}
			break;
		default:
			break;
		}
	}
}
