/*
 * Backs the store search list with the activity's storeList. Each row shows a store's name,
 * favourite count, score as text and stars, and logo. Below these it shows one tile per goods item
 * in that store, each with a price, a product image and a flag image, sized to fit four across.
 * Tapping the store text opens the store, and tapping a goods image opens that goods.
 */
package cc.quatavel.haohaitao.activity.good;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreArray;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;

class StoreResultAdapter extends BaseAdapter{
	final SearchGoodListActivity activity;

	StoreResultAdapter(SearchGoodListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.storeList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId give no data; getView reads storeList directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are, so every child view below is set again on each
		// call.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.store_search_item, null);
		}
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView tv_num = (TextView) convertView.findViewById(R.id.tv_num);
		TextView tv_source = (TextView) convertView.findViewById(R.id.tv_source);
		TextView tv_store = (TextView) convertView.findViewById(R.id.tv_store);
		SimpleDraweeView iv_store = (SimpleDraweeView) convertView.findViewById(R.id.img_store);
		RatingBar rb_store = (RatingBar) convertView.findViewById(R.id.rb_store);
		LinearLayout l_goods = (LinearLayout) convertView.findViewById(R.id.l_goods);

		final StoreArray store = (StoreArray) activity.storeList.get(position);
		tv_name.setText(store.getStoreName());
		tv_num.setText(store.getFavoriteNum()+"");
		tv_source.setText( store.getShopScore()+"");
		rb_store.setRating(store.getShopScore());
		
		// Image paths come back relative, and the application's extra info string is prefixed to
		// each one to form the URI.
		iv_store.setImageURI(Uri.parse(activity.application.getExtraInfo()+store.getStoreLogo()));
	

		tv_store.setOnClickListener(new StoreClickListener(this,store));

		
		// This clears tiles left over from the store this recycled row showed before; without it,
		// tiles would pile up on every rebind.
		l_goods.removeAllViews();
		for (int i = 0; i < store.getGoodsArray().length; i++) {
			LinearLayout l = (LinearLayout) LayoutInflater.from(activity.context).inflate(R.layout.store_good_item, null);
			SimpleDraweeView img_product = (SimpleDraweeView) l.findViewById(R.id.img_product);
			SimpleDraweeView img_flag = (SimpleDraweeView) l.findViewById(R.id.img_flag);
			TextView tv_store_good_price = (TextView) l.findViewById(R.id.tv_store_good_price);
			LinearLayout l_mask = (LinearLayout) l.findViewById(R.id.l_mask);
			
			tv_store_good_price.setText(store.getGoodsArray()[i].getSpannableStoreGoodPrice(activity.context));

			ViewGroup.LayoutParams p = img_product.getLayoutParams();
			// Four tiles share the screen width minus 44dp; e.g. 1080px wide at 3x density gives
			// (1080 - 132) / 4 = 237px per tile.
			p.width = (activity.displayWidth - AQUtility.dip2pixel(activity.context, 44)) / 4;
			p.height = (activity.displayWidth - AQUtility.dip2pixel(activity.context, 44)) / 4;
			img_product.setLayoutParams(p);

			ViewGroup.LayoutParams p2 = l_mask.getLayoutParams();
			p2.width = (activity.displayWidth - AQUtility.dip2pixel(activity.context, 44)) / 4;

			// Each tile's listener captures the store and the loop index i, so a tap opens exactly
			// that goods.
			img_product.setOnClickListener(new GoodsClickListener2(this,store,i));

			img_product.setImageURI(Uri.parse(activity.application.getExtraInfo()+store.getGoodsArray()[i].getGoodsLogo()));
			img_flag.setImageURI(Uri.parse(activity.application.getExtraInfo()+store.getGoodsArray()[i].getLocationImg()));

			l_goods.addView(l);
		}

		return convertView;
	}
}
