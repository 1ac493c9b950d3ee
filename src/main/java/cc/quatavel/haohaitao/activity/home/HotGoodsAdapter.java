/*
 * Binds each hot-goods entry to a hot_good_item row: name, prices, origin, sales count, discount,
 * product and flag images, and a favorite checkbox. The list it reads is the same ArrayList object
 * that HotGoodsFragment owns and GoodListCallback2 fills, so new pages appear once
 * notifyDataSetChanged is called. Taps on the row and on the checkbox go to listeners that receive
 * the row's GoodsArray and checkbox.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

class HotGoodsAdapter extends BaseAdapter{
	
	public HotGoodsAdapter(HotGoodsFragment hotFragment,ArrayList goods){
		this.hotFragment=hotFragment;
		this.goods=goods;
	}

	final HotGoodsFragment hotFragment;
	/**
	 * The constructor replaces this initializer, so the adapter always works on the caller's list.
	 */
	private ArrayList goods = new ArrayList();

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null) {
			arg1 = LayoutInflater.from(hotFragment.context).inflate(R.layout.hot_good_item,
					null);
		}

		// The list is raw, so each entry is cast here; anything other than a GoodsArray in it
		// fails at this point.
		GoodsArray item = (GoodsArray) goods.get(arg0);

		TextView tv_name = arg1.findViewById(R.id.tv_name);
		SimpleDraweeView img_product = arg1.findViewById(
				R.id.img_product);
		SimpleDraweeView img_flag = arg1.findViewById(R.id.img_flag);
		TextView tv_price = arg1.findViewById(R.id.tv_price);
		TextView tv_describe = arg1
				.findViewById(R.id.tv_describe);
		TextView tv_country = arg1.findViewById(R.id.tv_country);
		TextView tv_sale_num = arg1
				.findViewById(R.id.tv_sale_num);
		
		RelativeLayout rl_product = arg1.findViewById(R.id.r_product);


		RelativeLayout rl_orign_price = arg1.findViewById(R.id.r_orign_price);
		TextView tv_discount = arg1.findViewById(R.id.tv_discount);
		TextView tv_orign_price = arg1.findViewById(R.id.tv_orign_price);
		TextView tv_rmb = arg1.findViewById(R.id.tv_rmb);

		LayoutParams params = (LayoutParams) img_product
				.getLayoutParams();

		// The fragment computes imageSize from the screen width, so every row's product image is
		// the same square.
		params.height = hotFragment.imageSize;
		params.width = hotFragment.imageSize;

		img_product.setLayoutParams(params);

		final CheckBox cbx_collect = (CheckBox) arg1
				.findViewById(R.id.cbx_collect);
		// Both branches set the box because rows are recycled, and a reused view would otherwise
		// keep the previous item's check state. The discount views below are set both ways for the
		// same reason.
		if (item.getIsFavorite().equals("1")) {
			cbx_collect.setChecked(true);
		} else {
			cbx_collect.setChecked(false);
		}

		tv_name.setText(item.getName());
		tv_price.setText(item.getSpannablePrice(hotFragment.context));
		tv_country.setText(item.getLocationName());
		tv_describe.setText(item.getSubName());
		tv_sale_num.setText(item.getBuyCount() + "");
		tv_orign_price.setText(item.getMktPrice());
		tv_discount.setText(item.getDiscount() + "折");
		// setFlags replaces all paint flags, so anti-aliasing is listed again next to the
		// strike-through.
		tv_orign_price.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tv_rmb.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// "0.0" and "10.0" mean no discount
		if (item.getDiscount().equals("0.0") || item.getDiscount().equals("10.0")) {
			rl_orign_price.setVisibility(View.GONE);
			tv_discount.setVisibility(View.GONE);
		} else {
			rl_orign_price.setVisibility(View.VISIBLE);
			tv_discount.setVisibility(View.VISIBLE);
		}


		
		// Both image URIs are the string from getExtraInfo followed by a path from the item.
		img_product.setImageURI(Uri.parse(hotFragment.application.getExtraInfo()
				+ item.getGoodsLogo()));
		
		img_flag.setImageURI(Uri.parse(hotFragment.application.getExtraInfo()+item.getLocationImg()));

		arg1.setOnClickListener(new GoodsDetailOpenListener(this,cbx_collect,item));

		cbx_collect.setOnClickListener(new FavoriteClickListener(this,cbx_collect,item));

		return arg1;
	}
}
