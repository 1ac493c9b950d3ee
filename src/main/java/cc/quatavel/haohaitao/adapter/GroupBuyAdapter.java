/*
 * Binds one group-buy deal per row into group_good_item. Each row shows the group-buy name, price,
 * selling point, origin, list price, discount, a warehouse-type badge, a resized banner and an
 * end-time label. Image paths have getExtraInfo from the host's application put in front. The row
 * and the buy button each get their own listener holding the item, and both open the goods detail
 * screen for that goods id.
 */
package cc.quatavel.haohaitao.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GroupBuyAdapter extends BaseAdapter {

	private ArrayList goods;
	BaseView host;
	/**
	 * Literal text comes before month-day hour:minute, formatted in the default locale and time
	 * zone; one instance per adapter is reused on every bind.
	 */
	private SimpleDateFormat   dateFormat   =   new SimpleDateFormat("活动至MM-dd HH:mm"); 

	
	public GroupBuyAdapter(ArrayList goods, BaseView host) {
		this.goods = goods;
		this.host = host;
	}
	
	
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
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = LayoutInflater.from(host.getContext()).inflate(R.layout.group_good_item, null);
		}

		final GoodsArray item = (GoodsArray) goods.get(position);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);

		SimpleDraweeView imgProduct = (SimpleDraweeView)convertView.findViewById(R.id.img_product);
		SimpleDraweeView imgFlag = (SimpleDraweeView)convertView.findViewById(R.id.img_flag);
		TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
		TextView tvCountry = (TextView) convertView.findViewById(R.id.tv_country);
		TextView tvDescribe = (TextView) convertView.findViewById(R.id.tv_describe);
		TextView tvOrignPrice = (TextView) convertView.findViewById(R.id.tv_orign_price);
		Button btnBuy = (Button) convertView.findViewById(R.id.btn_buy);
		TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
		TextView tvDiscount = (TextView) convertView.findViewById(R.id.tv_discount);
		TextView tvRmb = (TextView) convertView.findViewById(R.id.tv_rmb);
		
		TextView tvPayTaxe = (TextView) convertView.findViewById(R.id.tv_pay_taxe);
		TextView tvBonded = (TextView) convertView.findViewById(R.id.tv_bonded);
		TextView tvDirectMail = (TextView) convertView.findViewById(R.id.tv_direct_mail);
		 
		
		
		// All three badges are reset to GONE before one is picked, because a recycled row may
		// still show the previous deal's badge; a depot type matching none of the three codes
		// leaves all three hidden.
		tvBonded.setVisibility(View.GONE);
		tvPayTaxe.setVisibility(View.GONE);
		tvDirectMail.setVisibility(View.GONE);
		
		tvName.setText(item.getGroupBuyName());
		tvPrice.setText(item.getGroupBuyPrice()+"");

		tvCountry.setText(item.getLocationName());

		tvDescribe.setText(item.getSalesPoint());
		tvOrignPrice.setText(item.getMktPrice()+"");
		tvDiscount.setText(item.getDiscount()+"折");

		tvOrignPrice.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tvRmb.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// Only the discount label depends on the discount here; unlike the other adapters, the
		// list price stays visible.
		if (item.getDiscount().equals("0.0")
				|| item.getDiscount().equals("10.0")) {
			tvDiscount.setVisibility(View.GONE);
		} else {
			tvDiscount.setVisibility(View.VISIBLE);
		}
		
		// Codes are checked in the order bonded, direct mail, pay-tax, so at most one badge
		// becomes visible.
		if (item.getDepotType().equals(Constant.DepotType.BONDED.getCode())) {
			tvBonded.setVisibility(View.VISIBLE);
		}else if (item.getDepotType().equals(Constant.DepotType.DIRECTMAIL.getCode())) {
			tvDirectMail.setVisibility(View.VISIBLE);
		}else if (item.getDepotType().equals(Constant.DepotType.PAYTAXE.getCode())) {
			tvPayTaxe.setVisibility(View.VISIBLE);
		}
		
		// banner spans the width minus margins, with a 720:371 aspect ratio
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgProduct
				.getLayoutParams();
		layoutParams.width = host.getAppliction().getScreenWidth()-AQUtility.dip2pixel(host.getContext(), 10);
		// Example: a 1080 px screen at density 3 gives 1080-30 = 1050 px wide and 1050*371/720 =
		// 541 px high after integer division; multiplying before dividing keeps the ratio from
		// truncating to 0.
		layoutParams.height = (host.getAppliction().getScreenWidth()-AQUtility.dip2pixel(host.getContext(), 10))*371/720;
		imgProduct.setLayoutParams(layoutParams);
		
		tvTime.setText(dateFormat.format(new Date(item.getEndTime())));
		
		imgProduct.setImageURI(Uri.parse(host.getAppliction().getExtraInfo()+item.getGroupBuyImg()));
		imgFlag.setImageURI(Uri.parse(host.getAppliction().getExtraInfo()+item.getLocationImg()));

		
		convertView.setOnClickListener(new GroupBuyItemClickListener(this, item));
		
		// The button consumes its own taps, so pressing it runs GroupBuyBuyClickListener rather
		// than the row listener.
		btnBuy.setOnClickListener(new GroupBuyBuyClickListener(this, item));
		
		return convertView;
	}

}
