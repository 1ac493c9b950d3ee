/*
 * Feeds the home page's country row from the fragment's countryRecommend, which it reads again on
 * every call. It shows at most four countries plus a final "more" cell and wires each cell to
 * CountryClickListener or CountryMoreClickListener. Country icons load through
 * CountryImageCallback with memory and file caching, from the application's extra info prefixed to
 * the image path. getItem and getItemId return placeholders, so callers rely only on positions.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CountryArray;

import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;

class CountryRecommendAdapter extends BaseAdapter {

	final HomeFragment fragment;
	
	CountryRecommendAdapter(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		if(fragment.countryRecommend == null)
			return 0;
		// One slot is reserved for the "more" cell: 2 countries give 3 cells, and 4 or more
		// countries are capped at 5.
		return fragment.countryRecommend.getCountryArray().length >= 4 ? 5 : fragment.countryRecommend.getCountryArray().length+1;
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
			convertView = LayoutInflater.from(fragment.context).inflate(R.layout.country_item, null);
		ImageView imgCountry = (ImageView) convertView.findViewById(R.id.img_country);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
		
		LinearLayout l_country = (LinearLayout) convertView.findViewById(R.id.l_country);
		
		//设置图片的大小与位置
		RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(
				fragment.displayWidth / 5, fragment.displayWidth / 5);
		// Each cell is a square one fifth of the display width, so five cells fill a row; a
		// 1080-pixel display gives 216-pixel cells.
		l_country.setLayoutParams(parames);
		
		LinearLayout.LayoutParams lpa = (LinearLayout.LayoutParams)imgCountry.getLayoutParams();
		lpa.width = AQUtility.dip2pixel(fragment.context, 30);
		lpa.height = AQUtility.dip2pixel(fragment.context, 30);
		
		// The "more" cell sits at index 4 when the list is capped, or right after the last country
		// when there are fewer than four.
		if (position == 4 || position == fragment.countryRecommend.getCountryArray().length) {
			tvName.setText("更多");
			imgCountry.setImageResource(R.drawable.country_more);
			
			convertView.setOnClickListener(new CountryMoreClickListener(this));
			
		} else {
			final CountryArray array = fragment.countryRecommend.getCountryArray()[position];
			tvName.setText(array.getLocalName());
			
			BitmapAjaxCallback abc = new CountryImageCallback(this, imgCountry);
			abc.url(fragment.application.getExtraInfo() + array.getImg()).memCache(true).fileCache(true);
			fragment.aq.id(imgCountry).image(abc);
			
			convertView.setOnClickListener(new CountryClickListener(this,array));
		}
		
		return convertView;
	}
	
}
