/*
 * Lists every entry of the groupbuy array in HomeFragment.topicGroupList as a full-width image,
 * each opening its group through TopicGroupClickListener. Unlike the two theme blocks, the row
 * count follows the array length, so no placeholders are needed.
 */
package cc.quatavel.haohaitao.activity.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupArray;

import com.facebook.drawee.view.SimpleDraweeView;

class TopicGroupAdapter extends BaseAdapter {

	TopicGroupAdapter(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}
	
	final HomeFragment homeFragment;

	@Override
	public int getCount() {
		// A null topicGroupList gives zero rows.
		if (homeFragment.topicGroupList != null) {
			return homeFragment.topicGroupList.getGroupbuyArray().length;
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

		TopicGroupArray item = homeFragment.topicGroupList.getGroupbuyArray()[position];

		SimpleDraweeView img_theme = convertView.findViewById(R.id.img_theme);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_theme
				.getLayoutParams();
		params.width = homeFragment.displayWidth;
		// The height uses the same 371/720 ratio as the feature-store rows, so a 720 px screen
		// gives 371 px.
		params.height = homeFragment.displayWidth * 371 / 720 ;
		img_theme.setLayoutParams(params);


		img_theme.setImageURI(Uri.parse(homeFragment.application.getExtraInfo()
				+ item.getLogo()));

		// A new listener is set on each bind so that a recycled row opens the group it now shows.
		convertView.setOnClickListener(new TopicGroupClickListener(this,item));

		return convertView;
	}

}
