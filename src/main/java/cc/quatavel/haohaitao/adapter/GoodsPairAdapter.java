/*
 * Lays goods out two per row in lv_good_item: row n shows the goods at index 2n on the left and
 * 2n+1 on the right. Each cell shows name, price, origin, list price and discount. The left and
 * right cells get a PairLeftClickListener and a PairRightClickListener holding their own item.
 * Those listeners read host and search from this adapter, so a search set through setSearch adds
 * tracking to clicks. Unlike GoodsListAdapter, image URIs are parsed from the item paths with no
 * prefix.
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

public class GoodsPairAdapter extends BaseAdapter {
	
	private ArrayList goods;
	/**
	 * Package-private so the pair click listeners can reach the context and the tracking
	 * parameters.
	 */
	BaseView host;
	
	public GoodsPairAdapter(ArrayList goods,BaseView host){
		this.goods=goods;
		this.host=host;
	}
	
	DPlusSearch search;
	public void setSearch(DPlusSearch search) {
		this.search = search;
	}
	
	// two goods per row; an empty list still shows one (hidden) row
	@Override
	public int getCount() {
		// Rounds up: 5 goods give 5/2+1 = 3 rows, 4 give 2, and 0 give 1.
		return goods.size()==0?1:(goods.size()%2==0?goods.size()/2:goods.size()/2+1);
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
			convertView = LayoutInflater.from(host.getContext()).inflate(R.layout.lv_good_item, null);
		}
		
		LinearLayout lContent=(LinearLayout)convertView.findViewById(R.id.l_content);
		// With no goods, the single row counted by getCount has its content hidden, so no index is
		// read.
		if (goods.size()==0) {
			
			lContent.setVisibility(View.GONE);
			
		}else {
			
			lContent.setVisibility(View.VISIBLE);
			
			// position*2 stays in range because the last row is ceil(size/2)-1, so its left index
			// is at most size-1.
			final GoodsArray item=(GoodsArray)goods.get(position*2);
			TextView tvName1=(TextView)convertView.findViewById(R.id.tv_name1);
			TextView tvPrice1=(TextView)convertView.findViewById(R.id.tv_price1);
			TextView tvOrignPrice1=(TextView)convertView.findViewById(R.id.tv_orign_price1);
			TextView tvDiscount1=(TextView)convertView.findViewById(R.id.tv_discount1);
			TextView tvRmb1=(TextView)convertView.findViewById(R.id.tv_rmb1);
			TextView tvCountry1=(TextView)convertView.findViewById(R.id.tv_country1);
			RelativeLayout rOrignPrice1=(RelativeLayout)convertView.findViewById(R.id.r_orign_price1);
			RelativeLayout rLeft=(RelativeLayout)convertView.findViewById(R.id.r_1);
			tvName1.setText(item.getName());
			tvPrice1.setText(item.getSpannablePrice(host.getContext()));
			
			tvCountry1.setText(item.getLocationName());
			tvOrignPrice1.setText(item.getMktPrice());
			tvDiscount1.setText(item.getDiscount()+"折");
			tvOrignPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 
			tvRmb1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);  
			// "0.0" and "10.0" hide the list price and discount label, and any other string shows
			// them; both states are set because the view may be recycled.
			if (item.getDiscount().equals("0.0")||item.getDiscount().equals("10.0")) {
				
				rOrignPrice1.setVisibility(View.GONE);
				tvDiscount1.setVisibility(View.GONE);
				
			}else {
				rOrignPrice1.setVisibility(View.VISIBLE);
				tvDiscount1.setVisibility(View.VISIBLE);
			}
			
			
			
			SimpleDraweeView imgProduct1=(SimpleDraweeView)convertView.findViewById(R.id.img_product1);
			SimpleDraweeView imgFlag1=(SimpleDraweeView)convertView.findViewById(R.id.img_flag1);
			imgProduct1.setImageURI(Uri.parse(item.getGoodsLogo()));
			imgFlag1.setImageURI(Uri.parse(item.getLocationImg()));
			rLeft.setOnClickListener(new PairLeftClickListener(this,item));
			
			TextView tvName2=(TextView)convertView.findViewById(R.id.tv_name2);
			TextView tvPrice2=(TextView)convertView.findViewById(R.id.tv_price2);
			TextView tvOrignPrice2=(TextView)convertView.findViewById(R.id.tv_orign_price2);
			TextView tvDiscount2=(TextView)convertView.findViewById(R.id.tv_discount2);
			TextView tvRmb2=(TextView)convertView.findViewById(R.id.tv_rmb2);
			TextView tvCountry2=(TextView)convertView.findViewById(R.id.tv_country2);
			RelativeLayout rOrignPrice2=(RelativeLayout)convertView.findViewById(R.id.r_orign_price2);
			RelativeLayout rRight=(RelativeLayout)convertView.findViewById(R.id.r_2);
			SimpleDraweeView imgProduct2=(SimpleDraweeView)convertView.findViewById(R.id.img_product2);
			SimpleDraweeView imgFlag2=(SimpleDraweeView)convertView.findViewById(R.id.img_flag2);
			
			// The right cell is filled only when index 2n+1 < size; with 5 goods, row 2 has left
			// index 4 and no right item.
			if (goods.size()>position*2+1) {
				final GoodsArray item2=(GoodsArray)goods.get(position*2+1);
				rRight.setVisibility(View.VISIBLE);
				tvName2.setText(item2.getName());
				tvPrice2.setText(item2.getSpannablePrice(host.getContext()));
				
				tvCountry2.setText(item2.getLocationName());
				tvOrignPrice2.setText(item2.getMktPrice());
				tvDiscount2.setText(item2.getDiscount()+"折");
				tvOrignPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 
				tvRmb2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);  
				if (item2.getDiscount().equals("0.0")||item2.getDiscount().equals("10.0")) {
					
					rOrignPrice2.setVisibility(View.GONE);
					tvDiscount2.setVisibility(View.GONE);
					
				}else {
					rOrignPrice2.setVisibility(View.VISIBLE);
					tvDiscount2.setVisibility(View.VISIBLE);
				}
				
				
				imgProduct2.setImageURI(Uri.parse(item2.getGoodsLogo()));
				imgFlag2.setImageURI(Uri.parse(item2.getLocationImg()));
				rRight.setOnClickListener(new PairRightClickListener(this,item2));
			}else {
				// INVISIBLE rather than GONE keeps the empty cell's space in the row, and an
				// invisible view takes no taps.
				rRight.setVisibility(View.INVISIBLE);
			}
			// imgProduct2 is passed to the host even when its cell is invisible.
			host.setProductImgAdapte((SimpleDraweeView)imgProduct1);
			host.setProductImgAdapte((SimpleDraweeView)imgProduct2);

		}
		return convertView;
	}
	
}
