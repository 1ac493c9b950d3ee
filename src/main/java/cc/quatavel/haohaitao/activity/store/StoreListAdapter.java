/*
 * Binds the activity's storeItems into rows showing each store's name, favorite count, score as
 * text and stars, and logo. Tapping a row opens that store's index screen. Items and ids are not
 * exposed, so rows are bound by position alone.
 */
package cc.quatavel.haohaitao.activity.store;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreArray;

import com.facebook.drawee.view.SimpleDraweeView;

class StoreListAdapter extends BaseAdapter {

	final StoreListActivity activity;

	StoreListAdapter(StoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.storeItems.size();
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
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.store_list_item, null);
		TextView name = (TextView) convertView.findViewById(R.id.tv_name);
		SimpleDraweeView storeImg = (SimpleDraweeView) convertView
				.findViewById(R.id.img_store);
		TextView source = (TextView) convertView.findViewById(R.id.tv_source);
		TextView num = (TextView) convertView.findViewById(R.id.tv_num);
		RatingBar ratingBar = (RatingBar) convertView
				.findViewById(R.id.rb_store);
		StoreArray storeItem = (StoreArray) activity.storeItems.get(position);
		name.setText(storeItem.getStoreName());
		num.setText(storeItem.getFavoriteNum() + "");
		// The same shop score feeds both the text label and the rating bar.
		source.setText(storeItem.getShopScore() + "");
		ratingBar.setRating(storeItem.getShopScore());
		// The full image URI is the application's getExtraInfo() value followed by the store's
		// logo path.
		storeImg.setImageURI(Uri.parse(activity.application.getExtraInfo()
				+ storeItem.getStoreLogo()));
		// A new listener is attached on every bind, so a recycled row opens the store it currently
		// shows.
		convertView.setOnClickListener(new StoreListItemClickListener(this,
				storeItem));
		return convertView;
	}

}
