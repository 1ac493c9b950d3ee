/*
 * Binds one product per row from goods into common_good_item. Each row shows name, price, origin,
 * list price, discount and buy count for the item at its position. Image paths are built by
 * putting getExtraInfo from the host's application object in front of the item's path. Each bind
 * attaches a new GoodsListClickListener holding the row's item, and that listener reads this
 * adapter's host and search fields, so a search must be set through setSearch before a click for
 * the search-result event to be sent.
 */
package cc.quatavel.haohaitao.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.DPlusSearch;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseAdapter {
	
	/**
	 * Raw list whose elements are cast to GoodsArray in getView, so an element of any other type
	 * fails when its row is bound.
	 */
	private ArrayList goods;
	/**
	 * Package-private so GoodsListClickListener can reach the context and the basic tracking
	 * parameters through it.
	 */
	BaseView host;
	/**
	 * Only toggles the sales-count block; the count text is written on every bind either way.
	 */
	private boolean showSaleNum=false;
	
	public GoodsListAdapter(ArrayList goods,BaseView host){
		this(goods,host,false);
	}
	
	public GoodsListAdapter(ArrayList goods,BaseView host,boolean showSaleNum){
		this.goods=goods;
		this.host=host;
		this.showSaleNum=showSaleNum;
		
	}
	
	/**
	 * Stays null unless setSearch is called, in which case clicks skip tracking.
	 */
	DPlusSearch search;
	public void setSearch(DPlusSearch search) {
		this.search = search;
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
		// Recycled rows arrive with the previous item's text, visibility and listener, which is
		// why every field and both visibility states are set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(host.getContext()).inflate(R.layout.common_good_item, null);
		}
		
		final GoodsArray item=(GoodsArray)goods.get(position);
		TextView tvName=(TextView)convertView.findViewById(R.id.tv_name);
		TextView tvPrice=(TextView)convertView.findViewById(R.id.tv_price);
		TextView tvOrignPrice=(TextView)convertView.findViewById(R.id.tv_orign_price);
		TextView tvRmb=(TextView)convertView.findViewById(R.id.tv_rmb);
		TextView tvDiscount=(TextView)convertView.findViewById(R.id.tv_discount);
		LinearLayout lSaleNum=(LinearLayout)convertView.findViewById(R.id.l_sale_num);
		TextView tvSaleNum=(TextView)convertView.findViewById(R.id.tv_sale_num);
		TextView tvCountry=(TextView)convertView.findViewById(R.id.tv_country);
		RelativeLayout rOrignPrice=(RelativeLayout)convertView.findViewById(R.id.r_orign_price);
		
		
		
		SimpleDraweeView imgProduct=(SimpleDraweeView)convertView.findViewById(R.id.img_product);
		SimpleDraweeView imgFlag=(SimpleDraweeView)convertView.findViewById(R.id.img_flag);

		imgProduct.setImageURI(Uri.parse(host.getAppliction().getExtraInfo()+item.getGoodsLogo()));
		imgFlag.setImageURI(Uri.parse(host.getAppliction().getExtraInfo()+item.getLocationImg()));
		
		tvName.setText(item.getName());
		tvPrice.setText(item.getSpannablePrice(host.getContext()));
		
		tvCountry.setText(item.getLocationName());
		
		tvOrignPrice.setText(item.getMktPrice());
		
		tvDiscount.setText(item.getDiscount()+"折");
		
		tvSaleNum.setText(item.getBuyCount()+"");
		
		if (showSaleNum) {
			lSaleNum.setVisibility(View.VISIBLE);
		}else {
			lSaleNum.setVisibility(View.GONE);
		}
		
		// setFlags replaces the whole paint flag set, giving exactly strike-through plus
		// anti-aliasing on each bind.
		tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 
		tvRmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);  
		
		// no original price or discount label when there is no discount
		if (item.getDiscount().equals("0.0")||item.getDiscount().equals("10.0")) {
			rOrignPrice.setVisibility(View.GONE);
			tvDiscount.setVisibility(View.GONE);
		}else {
			rOrignPrice.setVisibility(View.VISIBLE);
			tvDiscount.setVisibility(View.VISIBLE);
		}
		
		host.setProductImgAdapte((SimpleDraweeView)imgProduct);
		
		// A new listener per bind ties the click to the item now shown, not to whichever item the
		// recycled view held before.
		convertView.setOnClickListener(new GoodsListClickListener(this,item));
		
		return convertView;
	}

}
