/*
 * Builds one settlement row per store in the activity's storeList. Each row shows the depot name,
 * price totals, order memo, a customs limit notice, a tax exemption notice, a coupon list and the
 * store's goods. The coupon list gets a StoreCouponsAdapter, the coupon header a
 * CouponsExpandListener and the memo field an OrderMemoWatcher. All of these share the row's
 * StoreArray and the activity. Expand state and memo text are read from the store object, so each
 * call rebuilds the row from it.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.StoreArray;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;

class SettlementAdapter extends BaseAdapter
{
	final SettlementActivity activity;
	
	SettlementAdapter(SettlementActivity cactivity)
	{
		super();
		activity = cactivity;
	}
	
	public int getCount()
	{
		// There is one row per store; getView looks the store up by position in storeList, not
		// through getItem.
		return activity.storeList.size();
	}
	
	public Object getItem(int i)
	{
		return null;
	}
	
	public long getItemId(int i)
	{
		return 0L;
	}
	
	public View getView(final int index, View view, ViewGroup parent)
	{
		TextView warehouseText;
		final UnScrollListView couponsList;
		LinearLayout goodsLayout;
		int i;
		// Only a null view is inflated. A recycled view arrives still holding another store's
		// texts, colours and children, which is why the fields below are set or reset on every
		// call.
		if(view == null)
			view = LayoutInflater.from(activity.context).inflate(R.layout.settlement_item, null);
		final StoreArray store = (StoreArray) activity.storeList.get(index);
		warehouseText = (TextView) view.findViewById(R.id.tv_warehouse);
		goodsLayout = (LinearLayout) view.findViewById(R.id.l_goods);
		RelativeLayout couponsLayout = (RelativeLayout) view.findViewById(R.id.r_coupons);
		final ImageView couponsListHeaderImage = (ImageView) view.findViewById(R.id.img_coupons);
		couponsList = (UnScrollListView) view.findViewById(R.id.lv_coupons);
		TextView netPriceText = (TextView) view.findViewById(R.id.tv_net_price);
		TextView logisticsPriceText = (TextView) view.findViewById(R.id.tv_logistics_price);
		TextView itemTaxValue = (TextView) view.findViewById(R.id.tv_tax_price);
		TextView couponPriceText = (TextView) view.findViewById(R.id.tv_coupson_price);
		TextView cashBackText = (TextView) view.findViewById(R.id.tv_cash_back);
		TextView itemCouponsEnable = (TextView) view.findViewById(R.id.tv_is_coupons_enable);
		EditText orderMemoEditor = (EditText) view.findViewById(R.id.edt_order_meno);
		TextView itemTaxMassage = (TextView) view.findViewById(R.id.tv_tax_limit);
		TextView tv_max_limit = (TextView) view.findViewById(R.id.tv_max_limit);
		LinearLayout ll_max_limit = (LinearLayout) view.findViewById(R.id.l_max_limit);
		TextView tv_tax_rmb = (TextView) view.findViewById(R.id.tv_tax_rmb);
		TextView tv_tax_add = (TextView) view.findViewById(R.id.tv_tax_add);
		warehouseText.setText(store.getDepotName());
		netPriceText.setText(store.getSettlementCountGoodPrice());
		logisticsPriceText.setText(store.getShippingPrice());
		couponPriceText.setText(store.getCouponPrice());
		cashBackText.setText(store.getDiscountPrice());
		itemTaxValue.setText(store.getSumGoodsTax());
		orderMemoEditor.setTag(Integer.valueOf(index));
		orderMemoEditor.setText(store.getOrderMeno());
		// These defaults are restored before the branches below. A recycled row could otherwise
		// keep the no-coupon text, a disabled coupon header, grey tax colours or a strike-through
		// from a different store.
		itemCouponsEnable.setText("");
		couponsLayout.setClickable(true);
		tv_tax_add.setTextColor(activity.getResources().getColor(R.color.common_style));
		tv_tax_rmb.setTextColor(activity.getResources().getColor(R.color.common_style));
		itemTaxValue.setTextColor(activity.getResources().getColor(R.color.common_style));
		// Paint flag 1 is anti-aliasing alone, which clears any strike-through (flag 16) left
		// over. The value 17 used later is anti-aliasing plus strike-through.
		itemTaxValue.getPaint().setFlags(1);
		tv_tax_rmb.getPaint().setFlags(1);
		itemTaxMassage.setVisibility(View.GONE);
		// A store with an empty coupon array gets a fixed notice text and a non-clickable coupon
		// header.
		if(store.getCouponsArray().length == 0)
		{
			itemCouponsEnable.setText("\u65E0\u53EF\u7528\u4F18\u60E0\u5238");
			couponsLayout.setClickable(false);
		}
		// The limit notice is always built with the store's limit price, but it is only shown when
		// getIsLimit is non-zero.
		tv_max_limit.setText((new StringBuilder("\u6839\u636E\u6D77\u5173\u89C4\u5B9A\uFF0C\u591A\u4EF6\u5546\u54C1\u603B\u4EF7\u4E0D\u5F97\u8D85\u8FC7")).append(activity.getResources().getString(R.string.rmb)).append(store.getLimitPrice()).append("\uFF0C\u8BF7\u5206\u5F00\u4E0B\u5355\uFF01").toString());
		if(store.getIsLimit() == 0)
			ll_max_limit.setVisibility(View.GONE);
		else
			ll_max_limit.setVisibility(View.VISIBLE);
		// A new coupon adapter is created on every bind. It receives the store and this row's
		// position, and its listeners pass that position on as the depot index extra.
		couponsList.setAdapter(new StoreCouponsAdapter(activity, store, index));
		// Tax-paying depots never show the tax notice. Other depots show it only when their real
		// exemption is above zero.
		if(store.getDepotType().equals(Constant.DepotType.PAYTAXE.getCode()))
		{
			itemTaxMassage.setVisibility(View.GONE);
		} else {
			if(store.getRealTaxExemption() - 0.0 > 0.0)
			{
				// For example, a real tax of 60 against an exemption of 50 gives 10 > 0, so the
				// notice says tax is due. A tax of 50 gives 0, so the amount is struck through and
				// greyed as exempt.
				if(store.getRealsumGoodsTax() - store.getRealTaxExemption() > 0.0)
				{
					itemTaxMassage.setText((new StringBuilder("\u5173\u7A0E\u8D85\u8FC7")).append(activity.getResources().getString(R.string.rmb)).append(store.getTaxExemption()).append("\uFF0C\u9700\u8981\u7F34\u7A0E\u54E6!").toString());
				} else {
					// Tax within the exemption: strike through and grey out the tax amount
					itemTaxValue.getPaint().setFlags(17);
					tv_tax_rmb.getPaint().setFlags(17);
					itemTaxMassage.setText((new StringBuilder("\u5173\u7A0E\u2264")).append(activity.getResources().getString(R.string.rmb)).append(store.getTaxExemption()).append("\uFF0C\u514D\u7A0E\u54E6!").toString());
					tv_tax_add.setTextColor(activity.getResources().getColor(R.color.grey));
					tv_tax_rmb.setTextColor(activity.getResources().getColor(R.color.grey));
					itemTaxValue.setTextColor(activity.getResources().getColor(R.color.grey));
				}
				// The notice is made visible for both outcomes, but only when an exemption exists.
				itemTaxMassage.setVisibility(View.VISIBLE);
			}
		}
		couponsLayout.setOnClickListener(new CouponsExpandListener(this, store,
				couponsList, couponsListHeaderImage));
		// Visibility comes from the store's expand flag, which CouponsExpandListener flips, so a
		// redrawn row keeps its open or closed state.
		if(store.isCouponsExpand())
			couponsList.setVisibility(View.VISIBLE);
		else
			couponsList.setVisibility(View.GONE);
		// The goods container is emptied first, because a recycled row would otherwise keep the
		// previous store's goods and dividers.
		goodsLayout.removeAllViews();
		for(i = 0; i < store.getGoodsArray().length; i++)
		{
			LinearLayout goodsItem = (LinearLayout) LayoutInflater.from(activity.context).inflate(R.layout.settlement_good_item, null);
			SimpleDraweeView productimage = (SimpleDraweeView) goodsItem.findViewById(R.id.img_order_product);
			TextView title = (TextView) goodsItem.findViewById(R.id.tv_order_name);
			TextView itemCount = (TextView) goodsItem.findViewById(R.id.tv_order_num);
			TextView itemPrice = (TextView) goodsItem.findViewById(R.id.tv_order_price);
			TextView itemCategory = (TextView) goodsItem.findViewById(R.id.tv_spe);
			TextView originPrice = (TextView) goodsItem.findViewById(R.id.tv_orign_price);
			TextView marketPrice = (TextView) goodsItem.findViewById(R.id.tv_rmb);
			RelativeLayout rl_orign_price = (RelativeLayout) goodsItem.findViewById(R.id.r_orign_price);
			title.setText(store.getGoodsArray()[i].getName());
			// The image address is the application's extra-info string with the goods logo path
			// appended.
			Uri uri = Uri.parse(activity.application.getExtraInfo() + store.getGoodsArray()[i].getGoodsLogo());
			productimage.setImageURI(uri);
			// Both original-price views are always struck through; only their visibility depends
			// on the market price.
			originPrice.getPaint().setFlags(17);
			marketPrice.getPaint().setFlags(17);
			// The market price is compared as the exact string "0.00". Only that text hides the
			// original-price block; any other text, such as "0", leaves it visible.
			if(store.getGoodsArray()[i].getMktPrice().equals("0.00"))
				rl_orign_price.setVisibility(View.GONE);
			else
				rl_orign_price.setVisibility(View.VISIBLE);
			itemCount.setText(store.getGoodsArray()[i].getNum() + " ");
			itemPrice.setText(String.valueOf(store.getGoodsArray()[i].getPrice()));
			itemCategory.setText(store.getGoodsArray()[i].getAddonStr());
			originPrice.setText(store.getGoodsArray()[i].getMktPrice());
			goodsLayout.addView(goodsItem);
			// Dividers go only between items, so n goods produce n-1 lines. Each line is one pixel
			// high and as wide as the screen.
			if(i < store.getGoodsArray().length - 1)
			{
				// Divider line between goods
				View divider = new View(activity.context);
				RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(activity.displayWidth, 1);
				divider.setLayoutParams(dividerParams);
				divider.setBackgroundColor(activity.getResources().getColor(R.color.light_grey));
				goodsLayout.addView(divider);
			}
		}

		orderMemoEditor.addTextChangedListener(new OrderMemoWatcher(this, orderMemoEditor));
		return view;
	}
}
