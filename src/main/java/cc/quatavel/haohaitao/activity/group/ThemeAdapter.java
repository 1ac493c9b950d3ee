/*
 * List adapter that shows one row per topic in the theme activity's detail. It sizes each banner
 * to the screen width and loads its logo through requestPic with a ThemeImageCallback.
 */
package cc.quatavel.haohaitao.activity.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupArray;

import com.androidquery.util.AQUtility;

class ThemeAdapter extends BaseAdapter{
	
	final GroupThemeActivity activity;
	
	ThemeAdapter(GroupThemeActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// With no detail loaded the list reports zero rows, so no row is built until detail is
		// set.
		return activity.detail == null?0:activity.detail.getTopicGroupArray().length;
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
		final TopicGroupArray topic = activity.detail.getTopicGroupArray()[position];
		ImageView imgTheme = (ImageView) view.findViewById(R.id.img_theme);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imgTheme.getLayoutParams(); 
		// The banner fills the screen width minus 5dp and keeps a 1440:371 ratio in integer math:
		// a 1440px width gives 371, and a 720px width gives 720*371/1440, truncated from 185.5 to
		// 185.
		params.width = activity.displayWidth-AQUtility.dip2pixel(activity.context,5); 
		params.height=(int)params.width*371/1440; 
		imgTheme.setLayoutParams(params);
		activity.requestPic(imgTheme, topic.getLogoImg(), new ThemeImageCallback(this,imgTheme));
		// The click listener captures this row's topic, so a recycled view always opens the topic
		// it currently shows.
		view.setOnClickListener(new ThemeItemClickListener(this,topic));
		return view;
	}
	


}
