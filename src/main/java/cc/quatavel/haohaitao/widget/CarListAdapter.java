/*
 * Feeds an expandable list in which each group is one store from the cart view's storeList and
 * each child is one of that store's goods. getGroupView binds the store name and its select
 * checkbox. getChildView binds a good's prices, quantity, labels and stock badges, plus the
 * store's totals on its last child, and attaches listeners that act through the shared cart view.
 * Both read the cart view's mode and each store's isEdit flag to decide which controls show, so
 * changes to these appear only when rows are bound again.
 */
package cc.quatavel.haohaitao.widget;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.StoreArray;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.labelayout.LabelLayout;

class CarListAdapter extends BaseExpandableListAdapter {
    final CartView fragment;

    CarListAdapter(CartView fragment) {
	this.fragment = fragment;
    }

    /**
     * No item objects are exposed; the view methods read storeList directly by group and child
     * position.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
	return null;
    }

    /**
     * Every child reports id 0, which is why hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
	return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
	    boolean isLastChild, View convertView, ViewGroup parent) {
	// A recycled row keeps the text, visibility and paint flags from its last use, so each widget
	// below is set or reset on every bind.
	if (convertView == null) {
	    LayoutInflater inflater = LayoutInflater.from(this.fragment.host
		    .getContext());
	    convertView = inflater.inflate(R.layout.car_child_item, null);
	}

	// Both positions must be in range for storeList and that store's goods array.
	final GoodsArray good = this.fragment.storeList.get(groupPosition)
		.getGoodsArray()[childPosition];
	final StoreArray store = this.fragment.storeList.get(groupPosition);

	CheckBox fatherCheckBox = (CheckBox) convertView
		.findViewById(R.id.cbx_child);
	SimpleDraweeView logo = (SimpleDraweeView) convertView
		.findViewById(R.id.img_product);
	ImageView saleOut = (ImageView) convertView
		.findViewById(R.id.img_saleout);
	ImageView shelves = (ImageView) convertView
		.findViewById(R.id.img_shelves);
	ImageView understock = (ImageView) convertView
		.findViewById(R.id.img_understock);
	ImageView imgLimit = (ImageView) convertView.findViewById(R.id.img_limit);
	TextView price = (TextView) convertView.findViewById(R.id.tv_price);
	TextView title = (TextView) convertView.findViewById(R.id.tv_name);
	TextView specValue = (TextView) convertView.findViewById(R.id.tv_spe);
	LinearLayout speLayout = (LinearLayout) convertView
		.findViewById(R.id.l_spe);
	CarHorizontalAddSub as = (CarHorizontalAddSub) convertView
		.findViewById(R.id.as);
	LinearLayout carBottom = (LinearLayout) convertView
		.findViewById(R.id.l_car_bottom);
	ImageView spechange = (ImageView) convertView
		.findViewById(R.id.img_spe);
	LabelLayout lableLayout = (LabelLayout) convertView
		.findViewById(R.id.ll_label);
	TextView tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
	ImageView imgdelete = (ImageView) convertView
		.findViewById(R.id.img_delete);
	LinearLayout lprice = (LinearLayout) convertView
		.findViewById(R.id.l_price);
	TextView tvOrginPrice = (TextView) convertView
		.findViewById(R.id.tv_orgin_price);
	TextView tvnum = (TextView) convertView.findViewById(R.id.tv_num);
	TextView tv_tax_notice = (TextView) convertView.findViewById(R.id.tv_tax_notice);
	LinearLayout notice = (LinearLayout) convertView.findViewById(R.id.l_tax_notice);
	TextView storeTax=(TextView) convertView.findViewById(R.id.tv_store_tax);
	TextView tvStoreTaxRmb=(TextView) convertView.findViewById(R.id.tv_store_tax_rmb);
	TextView storePrice=(TextView) convertView.findViewById(R.id.tv_store_price);
	TextView cashbackPrice=(TextView) convertView.findViewById(R.id.tv_cashback_price);
	TextView taxLimit=(TextView) convertView.findViewById(R.id.tv_tax_limit);
	TextView logisticsPrice=(TextView) convertView.findViewById(R.id.tv_logistics_price);

	View mask = convertView.findViewById(R.id.l_delete);

	// setFlags replaces all paint flags, so anti-aliasing is passed again with the strike-through
	// on the market price.
	tvOrginPrice.setText(good.getMktPrice());
	tvOrginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
	// Store-level summary lines use the rmb string as a prefix: original price, tax and shipping
	// are shown with "+", the discount with "-".
	storePrice.setText("+ "+this.fragment.host.getContext().getResources().getString(R.string.rmb)+store.getPriceArray().getOriginalPrice());
	storeTax.setText("+ "+this.fragment.host.getContext().getResources().getString(R.string.rmb)+store.getPriceArray().getSumGoodsTax());
	logisticsPrice.setText("+ "+this.fragment.host.getContext().getResources().getString(R.string.rmb)+store.getPriceArray().getShippingPrice());
	cashbackPrice.setText("- "+this.fragment.host.getContext().getResources().getString(R.string.rmb)+store.getPriceArray().getDiscountPrice());
	// Appending "" turns the int count into text; a bare int passed to setText would be read as a
	// resource id.
	tvnum.setText(good.getNum()+"");
	specValue.setText("");
	
	// Resets both tax views to plain anti-aliased text, clearing a strike-through left by a row
	// that showed a tax-exempt store.
	storeTax.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
	tvStoreTaxRmb.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
	notice.setVisibility(View.GONE);
	
	// The delete mask is hidden when isUIdelete is true and shown otherwise, on every bind.
	if(good.isUIdelete()){
		mask.setVisibility(View.GONE);
	}else {
		mask.setVisibility(View.VISIBLE);
	}
	
	// PAYTAXE depots never show the tax notice. For other depots it shows only when the real
	// exemption is above 0. If the real tax exceeds it, a "tax due" message shows; otherwise the
	// tax is struck through and marked exempt. With exemption 50, tax 60 gives the warning, while
	// tax 50 gives the exemption because 50 - 50 is not above 0.
	if(store.getDepotType().equals(Constant.DepotType.PAYTAXE.getCode())){
		notice.setVisibility(View.GONE);
	}else{
		if(store.getPriceArray().getRealTaxExemption()-0.0>0){
			if(store.getPriceArray().getRealSumGoodsTax()-store.getPriceArray().getRealTaxExemption()>0){
				taxLimit.setText("关税超过"+this.fragment.getResources().getString(R.string.rmb)+store.getPriceArray().getTaxExemption()+"，需要缴税哦!");
			}else {
				storeTax.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
				tvStoreTaxRmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
				taxLimit.setText("关税≤"+this.fragment.getResources().getString(R.string.rmb)+store.getPriceArray().getTaxExemption()+"，免税哦!");
			}
			notice.setVisibility(View.VISIBLE);
		}
	}
	
	// The customs limit message is always filled in; whether it shows is decided below, only for a
	// store's last child.
	tv_tax_notice.setText("根据海关规定，多件商品总价不得超过"+this.fragment.getResources().getString(R.string.rmb)
		+store.getPriceArray().getLimitPrice()
		+"，请分开下单！");	
	// All editing controls start hidden here, and the checks below turn on only what the current
	// store and mode need.
	as.setVisibility(View.GONE);
	spechange.setVisibility(View.GONE);
	tv_delete.setVisibility(View.GONE);
	title.setVisibility(View.GONE);
	imgdelete.setVisibility(View.GONE);
	
	// The quantity stepper is bounded from 1 up to the good's getASMax value.
	as.setIntMin(1);
	as.setIntMax(good.getASMax());
	as.setText(good.getNum());
	// The spec-change button needs all four: the good has specs ("1"), the store is editing or the
	// cart mode is 1, the good is on shelf ("1"), and it is not disabled ("0").
	if (good.getHave_spec().equals("1") && (store.isEdit()|| this.fragment.mode == 1)&&good.getIsShelves().equals("1")&&good.getDisable().equals("0")) {
	    spechange.setVisibility(View.VISIBLE);
	}
	
	// When neither the store nor the cart is editing, only the title shows. While editing, a good
	// with isCarEdit shows the stepper and delete button; any other good shows the title and
	// delete button.
	if(!store.isEdit() && this.fragment.mode != 1){
		title.setVisibility(View.VISIBLE);
	}else {
		if(good.isCarEdit()){
			as.setVisibility(View.VISIBLE);
			imgdelete.setVisibility(View.VISIBLE);
		}else {
			title.setVisibility(View.VISIBLE);
			imgdelete.setVisibility(View.VISIBLE);
		}
	}
	
	// Labels are rebuilt on each bind because a recycled row may hold another good's labels. The
	// layout height is set to 35 dp only when the good has at least one label.
	lableLayout.removeAllViews();
	if(good.getLabel().length!=0){
	for (int i = 0; i < good.getLabel().length; i++) {
	    View view = LayoutInflater.from(this.fragment.host.getContext())
		    .inflate(R.layout.good_label_item, null);
	    TextView lable = (TextView) view.findViewById(R.id.tv_value);
	    lable.setText(good.getLabel()[i].getName());
	    lableLayout.addView(view, this.fragment.marginParams);
	}

	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lableLayout.getLayoutParams();
	params.height = AQUtility.dip2pixel(this.fragment.host.getContext(),
		35);
	lableLayout.setLayoutParams(params);
	}

	// Only the last good of a store shows the bottom block with store totals; for a store with 3
	// goods that is child index 2. There, the limit message shows when getIsLimit is non-zero.
	if (childPosition == this.fragment.storeList.get(groupPosition)
		.getGoodsArray().length - 1) {
	    carBottom.setVisibility(View.VISIBLE);
	    if(store.getPriceArray().getIsLimit() == 0){
    			tv_tax_notice.setVisibility(View.GONE);
    		}else {
    			tv_tax_notice.setVisibility(View.VISIBLE);
    		}
	} else {
	    tv_tax_notice.setVisibility(View.GONE);
	    carBottom.setVisibility(View.GONE);
	}

	// Badges reset first. For an on-shelf, enabled good, stock 0 shows sold-out, and stock 2
	// against quantity 3 (2 - 3 < 0) shows understock. Being over the purchase limit replaces
	// either one with the limit badge. Off-shelf or disabled goods show only the shelves badge.
	saleOut.setVisibility(View.GONE);
	shelves.setVisibility(View.GONE);
	understock.setVisibility(View.GONE);
	imgLimit.setVisibility(View.GONE);
	fatherCheckBox.setChecked(good.isCarSelect());

	if (good.getIsShelves().equals("1")&&good.getDisable().equals("0")) {
		shelves.setVisibility(View.GONE);
	    if (good.getStore() == 0) {
		saleOut.setVisibility(View.VISIBLE);
	    } else if (good.getStore() - good.getNum() < 0) {
		understock.setVisibility(View.VISIBLE);
	    }
	    if(good.isMoreThanLimit()){
		saleOut.setVisibility(View.GONE);
		understock.setVisibility(View.GONE);
		imgLimit.setVisibility(View.VISIBLE);
	    }
	} else {
	    shelves.setVisibility(View.VISIBLE);
	}

	// The image URI is the application's extra-info string with the good's logo path appended.
	logo.setImageURI(Uri.parse(this.fragment.host.getAppliction().getExtraInfo() + good.getGoodsLogo()));
	title.setText(good.getName());
	price.setText(good.getPrice() + "");
	// Goods without specs keep the empty spec text set earlier in this bind.
	if (good.getHave_spec().equals("1")) {
	    specValue.setText(good.getCarSpeStr());
	}

	as.setText(good.getNum());
	// Listeners are created anew on every bind, so they hold the good, store and positions of this
	// row and not those the recycled view showed before.
	fatherCheckBox.setOnClickListener(new CarSelectClickListener(this,good, fatherCheckBox));
	as.setEditEnable(false);
	as.setChangleListener(new NumSetListener(this,good,as));
	as.setDelayListener(new NumChangeListener(this,good,as));
	as.setExtremeListener(new LimitCheckCallback(this,as,good));

	title.setOnClickListener(new GoodsDetailClickListener(this,good));
	logo.setOnClickListener(new GoodsDetailListener(this,good));
	imgdelete.setOnClickListener(new DeleteGoodsListener(this,good));
	speLayout.setOnClickListener(new GoodsSpecClickListener(this,good,store,groupPosition,childPosition));
	spechange.setOnClickListener(new CartAddClickListener(this,good,groupPosition,childPosition));

	return convertView;
    }

    /**
     * Returns 0 while storeList is empty; otherwise returns the length of that store's goods
     * array.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
	if (this.fragment.storeList.size() == 0) {
	    return 0;
	} else {
	    return this.fragment.storeList.get(groupPosition).getGoodsArray().length;
	}

    }

    @Override
    public Object getGroup(int groupPosition) {
	return null;
    }

    @Override
    public int getGroupCount() {
	return this.fragment.storeList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
	return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
	    View convertView, ViewGroup parent) {
	if (convertView == null) {
	    LayoutInflater inflater = LayoutInflater.from(this.fragment.host.getContext());
	    convertView = inflater.inflate(R.layout.car_father_item, null);
	}
	
	final StoreArray store = this.fragment.storeList.get(groupPosition);

	TextView storeName = (TextView) convertView.findViewById(R.id.tv_store);
	CheckBox fatherCheckBox = (CheckBox) convertView
		.findViewById(R.id.cbx_father);
	TextView edit = (TextView) convertView.findViewById(R.id.tv_edit);
	TextView save = (TextView) convertView.findViewById(R.id.tv_save);
	
	// Save and edit controls start hidden on every bind, since the view may be recycled.
	save.setVisibility(View.GONE);
	edit.setVisibility(View.GONE);

	storeName.setText(this.fragment.storeList.get(groupPosition).getDepotName());
	// The store checkbox mirrors the store's isCarSelect flag; clicks go to StoreSelectListener,
	// which sets the flag for the store's goods.
	fatherCheckBox.setChecked(store.isCarSelect());

	if (this.fragment.mode == 1) {
	    save.setVisibility(View.GONE);
	    edit.setVisibility(View.GONE);
	}

	fatherCheckBox.setOnClickListener(new StoreSelectListener(this,store));
	edit.setOnClickListener(new EditModeClickListener(this,store,edit,save));
	save.setOnClickListener(new ExitEditModeClickListener(this,store,edit,save));
	storeName.setOnClickListener(new StoreClickListener(this,store));
	return convertView;
    }

    @Override
    public boolean hasStableIds() {
	return false;
    }

    /**
     * Every child row is reported as selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
	return true;
    }
}
