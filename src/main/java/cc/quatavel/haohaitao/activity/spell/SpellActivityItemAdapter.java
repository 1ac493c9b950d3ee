/*
 * Binds each GoodsArray of a list owned by SpellListActivity to a spell_all_item row: name,
 * quantity, prices, spec, store, status and image, plus buttons chosen by the status text. Every
 * getView call rebinds all of these and attaches fresh click listeners, so a recycled row shows
 * only the current item. The listeners open the store page, the group detail web page or the order
 * detail, each started through the activity.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 适配
 */
class SpellActivityItemAdapter extends BaseAdapter {
	
	/**
	 * Replaced by the caller's list in the constructor, so later changes to that list appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList items = new ArrayList();
	private String status = Constant.SpellOrderType.INITIATE.getCode();
	
    public SpellActivityItemAdapter(
    		SpellListActivity activity, 
            ArrayList items,
            String status) {
        super();
        this.activity = activity;
        this.items = items;
        this.status = status;
    }
	
	final SpellListActivity activity;
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int location) {
		return null;
	}

	@Override
	public long getItemId(int location) {
		return 0;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; only a null convertView inflates a new one, with no
		// parent.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.spell_all_item, null);
		}
		
		// Entries are raw objects; anything but a GoodsArray throws ClassCastException here.
		GoodsArray item = (GoodsArray) items.get(position);
		
		Button orderBtn = (Button) convertView.findViewById(R.id.btn_order);
		Button detailBtn = (Button) convertView.findViewById(R.id.btn_detail);
		Button detailInviteBtn = (Button) convertView.findViewById(R.id.btn_detail_invite);
		
		TextView goodsTotalTex = (TextView) convertView.findViewById(R.id.tv_price);
		TextView StoreTex = (TextView) convertView.findViewById(R.id.tv_store);
		TextView orderStatusTex = (TextView)convertView.findViewById(R.id.tv_order_status);
		
		LinearLayout storeLay=(LinearLayout)convertView.findViewById(R.id.r_store);
		LinearLayout order=(LinearLayout)convertView.findViewById(R.id.l_order);
		
		SimpleDraweeView imageView = (SimpleDraweeView)convertView.findViewById(R.id.img_order_product);
		TextView tv_order_name = (TextView)convertView.findViewById(R.id.tv_order_name);
		TextView tv_order_num = (TextView)convertView.findViewById(R.id.tv_order_num);//数量
		TextView tv_order_price = (TextView)convertView.findViewById(R.id.tv_order_price);
		TextView tv_spe=(TextView)convertView.findViewById(R.id.tv_spe);
		TextView tv_orign_price=(TextView)convertView.findViewById(R.id.tv_orign_price);
		TextView tv_rmb=(TextView)convertView.findViewById(R.id.tv_rmb);
			
		RelativeLayout order_prices_layout=(RelativeLayout)convertView.findViewById(R.id.r_orign_price);
		tv_order_name.setText(item.getGoodsName());
		// setFlags replaces all paint flags, leaving these two views with strike-through and
		// anti-aliasing only.
		tv_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		tv_rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		// Exact text compare: "0.00" hides the original-price block, while "0" or "0.0" would
		// leave it shown.
		if (item.getMktPrice().equals("0.00")) {
			order_prices_layout.setVisibility(View.GONE);
		}
		else{
			order_prices_layout.setVisibility(View.VISIBLE);
		}
		tv_order_num.setText(item.getNum()+" ");//数量
		tv_order_price.setText(item.getFightPrice());//拼团价格
		tv_spe.setText(item.getSpeStr());//规格
		tv_orign_price.setText(item.getMktPrice());//原价
		// Line total is quantity times the numeric group price: 3 at 19.9 gives 59.7, then df
		// formats it.
		goodsTotalTex.setText(activity.df.format(item.getNum() * item.getRelFightPrice()));
		StoreTex.setText(item.getStoreName());   //商店名
		orderStatusTex.setText(item.getStatus());//状态
		orderStatusTex.setTextColor(activity.getResources().getColor(R.color.common_style));//颜色
		// The image address is the application's prefix followed by the item's relative path.
		imageView.setImageURI(Uri.parse(new StringBuilder()
		.append(activity.application.getExtraInfo())
		.append(item.getImg()).toString()));
		
		
		// Both detail buttons start hidden on each bind so a recycled row drops the previous
		// item's buttons.
		detailBtn.setVisibility(View.GONE);
		detailInviteBtn.setVisibility(View.GONE);
		
		if(item.getStatus().equals("拼团失败")) {
			// Failed groups turn grey; the color set above covers every other status, recycled
			// rows included.
			orderStatusTex.setTextColor(activity.getResources().getColor(R.color.grey));
		}
		
		// "等待成团" shows the invite button, "已成团" or "拼团失败" shows the detail button, any other
		// status shows neither.
		if(item.getStatus().equals("等待成团")) {
			detailInviteBtn.setVisibility(View.VISIBLE);
		} else if(item.getStatus().equals("已成团") || item.getStatus().equals("拼团失败")) {
			detailBtn.setVisibility(View.VISIBLE);
		}
		
		// Listeners are rebuilt per bind so each click acts on this position's item.
		storeLay.setOnClickListener(new SpellActivityStoreClickListener(this, item));
		detailBtn.setOnClickListener(new SpellActivityGroupClickListener(this, item));
		detailInviteBtn.setOnClickListener(new SpellActivityInviteClickListener(this, item));
		orderBtn.setOnClickListener(new SpellActivityOrderClickListener(this, item));
		
		return convertView;
	}
}
