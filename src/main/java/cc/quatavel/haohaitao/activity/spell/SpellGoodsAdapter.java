/*
 * Turns a list of GoodsArray items into spell order rows for a SpellListFragment. getView fills
 * each row from its item and shows the invite or group-detail button according to the status text.
 * It also binds four click listeners that each keep this adapter and that item, and they reach the
 * fragment's context, application and startActivity through host. The adapter holds the list
 * passed in, not a copy, so changes to that list appear after notifyDataSetChanged.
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
import cc.quatavel.haohaitao.define.Constant.SpellOrderType;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 拼单common的adapter
 * 
 *
 */
class SpellGoodsAdapter extends BaseAdapter {
	/**
	 * Click listeners read this as adapter.host to build intents and launch screens.
	 */
	final SpellListFragment host;
	private String orderType = SpellOrderType.INITIATE.getCode();
	private ArrayList goods = new ArrayList();

	public SpellGoodsAdapter(SpellListFragment s, ArrayList arr, String orderType) {
		host = s;
		goods = arr;
		this.orderType = orderType;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Rows are recycled: a layout is inflated only when no old view is passed in, so every
		// setting below must be applied on each call.
		if(view == null){
			view = LayoutInflater.from(host.context).inflate(R.layout.spell_all_item, null);
		}
		// Entries must be GoodsArray objects; the list is untyped, and this cast is where a wrong
		// entry type would fail.
		GoodsArray g = (GoodsArray) goods.get(position);
		Button detail = (Button) view.findViewById(R.id.btn_order);
		Button predetail = (Button) view.findViewById(R.id.btn_detail);
		Button invite = (Button) view.findViewById(R.id.btn_detail_invite);
		TextView tv_store_name = (TextView) view.findViewById(R.id.tv_store);
		TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		TextView tv_status = (TextView) view.findViewById(R.id.tv_order_status);
		LinearLayout store = (LinearLayout) view.findViewById(R.id.r_store);
		LinearLayout ll_order = (LinearLayout) view.findViewById(R.id.l_order);
		SimpleDraweeView sdv_order_image = (SimpleDraweeView) view.findViewById(R.id.img_order_product);
		TextView tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
		TextView tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
		TextView tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
		TextView tv_spe = (TextView) view.findViewById(R.id.tv_spe);
		TextView tv_orign_price = (TextView) view.findViewById(R.id.tv_orign_price);//原价布局
		TextView tv_rmb = (TextView) view.findViewById(R.id.tv_rmb);
		RelativeLayout r_orign_price = (RelativeLayout) view.findViewById(R.id.r_orign_price);
		tv_order_name.setText(g.getGoodsName());
		// setFlags replaces the paint's whole flag set, so these labels keep only strike-through
		// and anti-aliasing.
		tv_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		tv_rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		// An original price of exactly "0.00" hides the whole original-price block; any other
		// text, such as "0" or "0.0", shows it.
		if(g.getMktPrice().equals("0.00")){
			r_orign_price.setVisibility(View.GONE);
		}else{
			r_orign_price.setVisibility(View.VISIBLE);
		}
		// The count is shown with a trailing space after the number.
		tv_order_num.setText(g.getNum() + " ");
		tv_order_price.setText(g.getFightPrice());
		tv_spe.setText(g.getSpeStr());
		tv_orign_price.setText(g.getMktPrice());
		// The line total is quantity times the numeric group price, formatted by the fragment's
		// df: 3 items at 12.5 give 37.5 before formatting.
		tv_price.setText(host.df.format(g.getNum() * g.getRelFightPrice()));
		tv_store_name.setText(g.getStoreName());
		tv_status.setText(g.getStatus());
		// The colour is reset on every bind so a recycled row that was greyed for an earlier item
		// does not stay grey.
		tv_status.setTextColor(host.getResources().getColor(R.color.common_style));
		sdv_order_image.setImageURI(Uri.parse(host.application.getExtraInfo() + g.getImg()));
		// Both action buttons start hidden on every bind for the same recycling reason; the status
		// checks below turn at most one back on.
		predetail.setVisibility(View.GONE);
		invite.setVisibility(View.GONE);
		// 如果是拼团失败
		if (g.getStatus().equals("\u62fc\u56e2\u5931\u8d25")) {
			tv_status.setTextColor(host.getResources().getColor(R.color.grey));
		}
		// Status text must match exactly. One status shows the invite button and two others show
		// the group-detail button; any other status leaves both hidden.
		if(g.getStatus().equals("\u7b49\u5f85\u6210\u56e2")){
			invite.setVisibility(View.VISIBLE);
		} else if(g.getStatus().equals("\u5df2\u6210\u56e2") || g.getStatus().equals("\u62fc\u56e2\u5931\u8d25")){
			predetail.setVisibility(View.VISIBLE);
		}
		// New listeners are made on each bind, so each carries this position's item even when the
		// view is reused for another row.
		store.setOnClickListener(new StoreIndexClickListener(this, g));
		predetail.setOnClickListener(new GroupDetailClickListener(this, g));
		invite.setOnClickListener(new InviteClickListener(this, g));
		// The order button is always wired to the order detail screen, whatever the status.
		detail.setOnClickListener(new OrderDetailClickListener(this, g));
		return view;
	}
	
}
