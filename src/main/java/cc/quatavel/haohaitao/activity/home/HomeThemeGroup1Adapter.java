/*
 * Fills the first theme-group block of the home screen with three cells, taken from the start of
 * the groupbuy array in HomeFragment.topicGroupList. A cell that has an entry gets its image
 * through HomeFragment.requestPic and opens that group on tap. A cell past the end of the array
 * shows a default drawable and a click listener that does nothing.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupArray;

import com.androidquery.util.AQUtility;

class HomeThemeGroup1Adapter extends BaseAdapter {
	
	HomeThemeGroup1Adapter(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	final HomeFragment homeFragment;

	@Override
	public int getCount() {
		if (homeFragment.topicGroupList != null) {
			// The block has a fixed three cells whatever the array length; getView fills any
			// missing ones with placeholders.
			return 3;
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
					R.layout.home_theme_group_item1, null);
		}

		ImageView img_product = convertView.findViewById(R.id.img_product);

		LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) img_product
                .getLayoutParams();
		// The three cells share the screen width minus 10 dp. With 1080 px and 10 dp as 30 px,
		// each cell is (1080 - 30) / 3 = 350 px wide and 1050 * 31 / 66 = 493 px high.
		imageParams.width = (homeFragment.displayWidth - AQUtility.dip2pixel(homeFragment.context,
				10)) / 3;
		imageParams.height = (homeFragment.displayWidth - AQUtility
				.dip2pixel(homeFragment.context, 10)) * 31 / 66;
		img_product.setLayoutParams(imageParams);
        
		if(position > (homeFragment.topicGroupList.getGroupbuyArray().length - 1)){
			img_product.setImageResource(R.drawable.home_theme_group1_item_default);
			convertView.setOnClickListener(new ThemeGroup1PlaceholderClickListener(this));
		}else {
			TopicGroupArray item = homeFragment.topicGroupList.getGroupbuyArray()[position];
			homeFragment.requestPic(img_product, item.getLogoVer2(), new ThemeGroup1PicCallback(this,img_product));
			convertView.setOnClickListener(new ThemeGroup1ClickListener(this,item));
		}
		
		
		return convertView;
	}
}
