/*
 * Fills the second theme-group block with two cells for the groupbuy entries after the first
 * three, which HomeThemeGroup1Adapter shows. A real cell loads its image through
 * HomeFragment.requestPic and opens its group on tap. The other cells show a default drawable and
 * a listener that does nothing.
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

class ThemeGroup2Adapter extends BaseAdapter {

	ThemeGroup2Adapter(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	final HomeFragment homeFragment;

	@Override
	public int getCount() {
		if (homeFragment.topicGroupList != null) {
			return 2;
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
					R.layout.home_theme_group_item2, null);
		}
        
		ImageView img_product = convertView.findViewById(R.id.img_product);
		LinearLayout.LayoutParams imgParam = (LinearLayout.LayoutParams) img_product
                .getLayoutParams();
		// The two cells share the screen width minus 5 dp. With 1080 px and 5 dp as 15 px, each
		// cell is 1065 / 2 = 532 px wide and 1065 * 22 / 68 = 344 px high.
		imgParam.width = (homeFragment.displayWidth - AQUtility.dip2pixel(homeFragment.context,
				5)) / 2;
		imgParam.height = (homeFragment.displayWidth - AQUtility
				.dip2pixel(homeFragment.context, 5)) * 22 / 68;
		img_product.setLayoutParams(imgParam);
        
		// With 4 entries, cell 0 shows index 3 and cell 1 is empty. With 5 entries, the cells show
		// indexes 3 and 4. With 3 or fewer entries, or more than 5, both cells are empty.
		if (homeFragment.topicGroupList.getGroupbuyArray().length > 3
				&& homeFragment.topicGroupList.getGroupbuyArray().length <= 5) {
			//当精品专场为4～5个时，第2个精品模板显示第3个之后的专场
			if(position >= (homeFragment.topicGroupList.getGroupbuyArray().length - 3)){
				img_product.setImageResource(R.drawable.home_theme_group2_item_default);
				convertView.setOnClickListener(new ThemeGroup2PlaceholderClickListener2(this));
			}else {
				TopicGroupArray item = homeFragment.topicGroupList.getGroupbuyArray()[position + 3];
				homeFragment.requestPic(img_product, item.getLogoVer2(), new ThemeGroup2PicCallback(this,img_product));
				convertView.setOnClickListener(new ThemeGroup2ClickListener(this,item));
			}
			
		} else {
			img_product.setImageResource(R.drawable.home_theme_group2_item_default);
			convertView.setOnClickListener(new ThemeGroup2PlaceholderClickListener(this));
		}
		return convertView;
	}
}
