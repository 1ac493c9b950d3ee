/*
 * Binds each GoodsArray in the list it shares with NewGoodsFragment to a row view, so rows change
 * once the fragment's callbacks edit that list and call notifyDataSetChanged. Each bind fills
 * name, prices, country, sales count, discount and images, and sizes the product image from the
 * owner's columnWidth. It sets the favorite box from the record's flag and attaches new click
 * listeners for the row and the box. Those listeners are made on every bind because recycled views
 * move to other goods.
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
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

class GoodsAdapter extends BaseAdapter {
	final NewGoodsFragment owner;
	/**
	 * The constructor swaps in the fragment's own list, so this starting list is replaced at once.
	 */
	private ArrayList goodsList = new ArrayList();

	public GoodsAdapter(NewGoodsFragment newGoodsFragment, ArrayList goodsList) {
		super();
		this.owner = newGoodsFragment;
		this.goodsList = goodsList;
	}

	@Override
	public int getCount() {
		return goodsList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is; only a null convertView is inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.owner.context).inflate(
					R.layout.hot_good_item, null);
		}
		GoodsArray good = ((GoodsArray) goodsList.get(position));

		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		SimpleDraweeView img_product = (SimpleDraweeView) convertView
				.findViewById(R.id.img_product);
		SimpleDraweeView img_flag = (SimpleDraweeView) convertView
				.findViewById(R.id.img_flag);
		TextView price = (TextView) convertView.findViewById(R.id.tv_price);
		TextView tv_describe = (TextView) convertView
				.findViewById(R.id.tv_describe);
		TextView tv_country = (TextView) convertView
				.findViewById(R.id.tv_country);
		TextView tv_sale_num = (TextView) convertView
				.findViewById(R.id.tv_sale_num);
		RelativeLayout r_product = (RelativeLayout) convertView
				.findViewById(R.id.r_product);
		RelativeLayout r_orign_price = (RelativeLayout) convertView
				.findViewById(R.id.r_orign_price);
		TextView tv_discount = (TextView) convertView
				.findViewById(R.id.tv_discount);
		TextView tv_orign_price = (TextView) convertView
				.findViewById(R.id.tv_orign_price);
		TextView tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);
		
		// The image is square, each side columnWidth; with displayWidth 720 that is 304 pixels.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_product
				.getLayoutParams();
		layoutParams.height = this.owner.columnWidth;
		layoutParams.width = this.owner.columnWidth;
		img_product.setLayoutParams(layoutParams);

		CheckBox cbx_collect = (CheckBox) convertView
				.findViewById(R.id.cbx_collect);
		// Only "1" counts as a favorite; any other value leaves the box unchecked, which also
		// clears a state left from the row's last goods.
		if (good.getIsFavorite().equals("1")) {
			cbx_collect.setChecked(true);
		} else {
			cbx_collect.setChecked(false);
		}

		tv_name.setText(good.getName());

		price.setText(good.getSpannablePrice(this.owner.context));

		tv_country.setText(good.getLocationName());
		tv_describe.setText(good.getSubName());
		tv_sale_num.setText(good.getBuyCount() + "");
		tv_orign_price.setText(good.getMktPrice());
		// The discount is shown with the 折 suffix, for example "8.5" becomes "8.5折".
		tv_discount.setText(good.getDiscount() + "折");
		// Both prices carry a strike-through line as the old price.
		tv_orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		tv_rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// "0.0" and "10.0" both mean no discount, so the original price block and the discount
		// label are hidden; any other string, such as "8.5", shows them.
		if (!(good.getDiscount().equals("0.0") || good.getDiscount()
				.equals("10.0"))) {
			r_orign_price.setVisibility(View.VISIBLE);
			tv_discount.setVisibility(View.VISIBLE);
		} else {
			r_orign_price.setVisibility(View.GONE);
			tv_discount.setVisibility(View.GONE);
		}

		// Image paths are relative: the application's extra info is put in front of each path to
		// form the full URI.
		img_product
				.setImageURI(Uri.parse(this.owner.application.getExtraInfo()
						+ good.getGoodsLogo()));
		img_flag.setImageURI(Uri.parse(this.owner.application.getExtraInfo()
				+ good.getLocationImg()));

		// Both listeners hold this row's checkbox and goods, so a tap acts on the goods shown now
		// and not the one the view last held.
		convertView.setOnClickListener(new GoodsItemClickListener(this, cbx_collect, good));

		cbx_collect.setOnClickListener(new FavoriteCheckListener(this, cbx_collect, good));

		return convertView;
	}


}
