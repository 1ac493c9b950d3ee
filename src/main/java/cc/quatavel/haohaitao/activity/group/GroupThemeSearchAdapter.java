/*
 * Shows the search activity's topic list as full-width images, one row per TopicGroupArray. Each
 * bind sizes the image to the screen width and loads the topic logo from the application's
 * extra-info prefix plus the logo path. It then attaches a listener that opens that topic.
 */
package cc.quatavel.haohaitao.activity.group;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupArray;

import com.facebook.drawee.view.SimpleDraweeView;

class GroupThemeSearchAdapter extends BaseAdapter {
	final GroupThemeSearchListActivity activity;

	GroupThemeSearchAdapter(GroupThemeSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.topics.size();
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
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.group_theme_item, null);
		}
		TopicGroupArray topicGroup = activity.topics.get(position);

		SimpleDraweeView img = (SimpleDraweeView) convertView.findViewById(R.id.img_theme);
		RelativeLayout.LayoutParams img_params = (RelativeLayout.LayoutParams) img
				.getLayoutParams();
		img_params.width = activity.displayWidth;
		// The height keeps a 720:371 ratio to the width. On a 1080px screen this is 1080*371/720 =
		// 556px, because integer division drops the .5.
		img_params.height = activity.displayWidth * 371 / 720;
		img.setLayoutParams(img_params);
		img.setImageURI(Uri.parse(activity.application.getExtraInfo()+ topicGroup.getLogoImg()));
		convertView.setOnClickListener(new ThemeSearchItemClickListener(this, topicGroup));
		return convertView;
	}

}
