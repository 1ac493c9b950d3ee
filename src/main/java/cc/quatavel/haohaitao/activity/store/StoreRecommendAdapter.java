/*
 * Binds the activity's featureItems into full-width banner rows. Each row's image height is scaled
 * from the display width, and a tap opens the store behind that banner.
 */
package cc.quatavel.haohaitao.activity.store;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.FeatureStoreArray;

import com.facebook.drawee.view.SimpleDraweeView;

class StoreRecommendAdapter extends BaseAdapter {

	final StoreRecommendListActivity activity;

	StoreRecommendAdapter(StoreRecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.featureItems.size();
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
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.group_theme_item, null);
		FeatureStoreArray featureItem = (FeatureStoreArray) activity.featureItems
				.get(position);
		SimpleDraweeView badge = (SimpleDraweeView) convertView
				.findViewById(R.id.img_theme);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) badge
				.getLayoutParams();
		lp.width = activity.displayWidth;
		// The height keeps a 720:371 aspect ratio using integer division. A width of 1080 gives
		// 1080 * 371 / 720 = 556.
		lp.height = activity.displayWidth * 371 / 720;
		badge.setLayoutParams(lp);
		// The image URI is the application's getExtraInfo() value followed by the item's image
		// path.
		badge.setImageURI(Uri.parse(activity.application.getExtraInfo()
				+ featureItem.getImage()));
		convertView.setOnClickListener(new StoreRecommendItemClickListener(
				this, featureItem));
		return convertView;
	}

}
