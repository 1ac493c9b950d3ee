/*
 * Binds each GoodsArray of a list owned by InitiatedSpellFragment to a spell_all_item row: name,
 * quantity, prices, spec, store, status and image, plus buttons picked by the status text. Each
 * getView call rebinds every field and attaches new click listeners, so a recycled row carries
 * only its current item. Those listeners open the store page, the group detail web page or the
 * order detail through the fragment.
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
class SpellFragmentItemAdapter extends BaseAdapter {
	
	/**
	 * Swapped for the caller's list in the constructor, so the fragment's additions show after
	 * notifyDataSetChanged.
	 */
	private ArrayList goods = new ArrayList();
	private String status = Constant.SpellOrderType.INITIATE.getCode();
	
    public SpellFragmentItemAdapter(InitiatedSpellFragment fragment, ArrayList goods, String status) {
        super();
        this.fragment = fragment;
        this.goods = goods;
        this.status = status;
    }
	
	final InitiatedSpellFragment fragment;
	
	@Override
	public int getCount() {
		return goods.size();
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
		// Recycled rows are reused; only a null convertView inflates a fresh layout, with no
		// parent.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.context).inflate(R.layout.spell_all_item, null);
		}
		
		// Entries are raw objects; a non-GoodsArray entry throws ClassCastException here.
		GoodsArray item = (GoodsArray) goods.get(position);
		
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
		// setFlags overwrites every paint flag, so these views keep only strike-through and
		// anti-aliasing.
		tv_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		tv_rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		// Exact string match: only "0.00" hides the original-price block; "0" or "0.0" leaves it
		// visible.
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
		// Quantity times the numeric group price, formatted by the fragment's df: 2 at 15.5 gives
		// 31.0 before formatting.
		goodsTotalTex.setText(fragment.df.format(item.getNum() * item.getRelFightPrice()));
		StoreTex.setText(item.getStoreName());   //商店名
		orderStatusTex.setText(item.getStatus());//状态
		orderStatusTex.setTextColor(fragment.getResources().getColor(R.color.common_style));//颜色
		// Image address is the application's prefix followed by the item's relative path.
		imageView.setImageURI(Uri.parse(new StringBuilder()
		.append(fragment.application.getExtraInfo())
		.append(item.getImg()).toString()));
		
		
		// Both detail buttons are hidden first on every bind so a recycled row loses the previous
		// item's buttons.
		detailBtn.setVisibility(View.GONE);
		detailInviteBtn.setVisibility(View.GONE);
		
		if(item.getStatus().equals("拼团失败")) {
			// Failed groups turn grey; every other status keeps the color set above, recycled rows
			// included.
			orderStatusTex.setTextColor(fragment.getResources().getColor(R.color.grey));
		}
		
		// "等待成团" shows the invite button, "已成团" or "拼团失败" the detail button, and other statuses
		// neither.
		if(item.getStatus().equals("等待成团")) {
			detailInviteBtn.setVisibility(View.VISIBLE);
		} else if(item.getStatus().equals("已成团") || item.getStatus().equals("拼团失败")) {
			detailBtn.setVisibility(View.VISIBLE);
		}
		
		
		
		// New listeners per bind make each click use this position's item.
		storeLay.setOnClickListener(new SpellFragmentStoreClickListener(this, item));
		detailBtn.setOnClickListener(new SpellFragmentGroupClickListener(this, item));
		detailInviteBtn.setOnClickListener(new SpellFragmentInviteClickListener(this, item));
		orderBtn.setOnClickListener(new SpellFragmentOrderClickListener(this, item));
		
		return convertView;
	}
}
