/*
 * List adapter over the theme list activity's topics list. It inflates the theme item layout,
 * sizes each banner to the full screen width and loads the logo by URI.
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

class ThemeListAdapter extends BaseAdapter{
	
	ThemeListAdapter(GroupThemeListActivity activity){
		this.activity = activity;
	}
	
	final GroupThemeListActivity activity;

	@Override
	public int getCount() {
		// The count follows activity.topics directly, so notifyDataSetChanged is needed after that
		// list changes.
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
		View view = convertView;
		if(view == null){
			view = LayoutInflater.from(activity.context).inflate(R.layout.group_theme_item, null);
		}
		final TopicGroupArray topic = (TopicGroupArray) activity.topics.get(position);
		SimpleDraweeView imgTheme = (SimpleDraweeView) view.findViewById(R.id.img_theme);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imgTheme.getLayoutParams(); 
		// Height keeps a 720:371 ratio in integer math: a 1080px screen gives 1080*371/720,
		// truncated from 556.5 to 556.
		params.width = activity.displayWidth; 
		params.height=(int)params.width*371/720;
		imgTheme.setLayoutParams(params);
		// The image URI is the application's extra info string with the logo path appended.
		imgTheme.setImageURI(Uri.parse(activity.application.getExtraInfo()+topic.getLogoImg()));
		view.setOnClickListener(new TopicItemClickListener(this,topic));
		return view;
	}
}
