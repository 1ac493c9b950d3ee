/*
 * Feeds a home-screen list from HomeFragment.featureStore: each row is one array entry shown as a
 * full-width image, and tapping it opens that store through FeatureStoreClickListener. The adapter
 * keeps no data of its own, so it shows whatever featureStore holds when the list asks for rows.
 */
package cc.quatavel.haohaitao.activity.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.FeatureStoreArray;

import com.facebook.drawee.view.SimpleDraweeView;

class FeatureStoreAdapter extends BaseAdapter {

	FeatureStoreAdapter(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}
	
	final HomeFragment homeFragment;

	@Override
	public int getCount() {
		// A null featureStore yields zero rows, which also keeps getView from indexing into it.
		if (homeFragment.featureStore != null) {
			return homeFragment.featureStore.getFeatureStoreArray().length;
		} else {
			return 0;
		}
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

		if (convertView == null) {
			convertView = LayoutInflater.from(homeFragment.context).inflate(
					R.layout.group_theme_item, null);
		}

		FeatureStoreArray item = homeFragment.featureStore
				.getFeatureStoreArray()[position];

		SimpleDraweeView img_theme = convertView.findViewById(R.id.img_theme);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_theme
				.getLayoutParams();
		// The height follows the screen width at a 371/720 ratio: 720 px wide gives 371 px, and
		// 1080 px gives 556 px after integer division.
		params.width = homeFragment.displayWidth;
		params.height = homeFragment.displayWidth * 371 / 720;
		img_theme.setLayoutParams(params);


		img_theme.setImageURI(Uri.parse(homeFragment.application.getExtraInfo()
				+ item.getImage()));

		convertView.setOnClickListener(new FeatureStoreClickListener(this,
				item));

		return convertView;
	}

}
