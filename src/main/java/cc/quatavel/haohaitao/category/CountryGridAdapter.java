/*
 * Fills grid cells from an array of countries; each cell shows the country's local name and image
 * and opens its goods list on tap via CountryItemClickListener. Every cell is sized as a square
 * one quarter of the display width minus a 10 dp allowance.
 */
package cc.quatavel.haohaitao.category;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CountryArray;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;

class CountryGridAdapter extends BaseAdapter {

	final CountryFragment owner;
	private CountryArray[] countries;

	public CountryGridAdapter(CountryFragment owner, CountryArray[] countries) {
		this.owner = owner;
		this.countries = countries;
	}

	@Override
	public int getCount() {
		return countries.length;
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
			convertView = LayoutInflater.from(owner.context).inflate(R.layout.country_item, null);
		}
		SimpleDraweeView imageView = (SimpleDraweeView) convertView.findViewById(R.id.img_country);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
		LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.l_country);
		// Side = (displayWidth - dip2pixel(10)) / 4 with integer division; for example, 1080 px
		// and 30 px give 1050 / 4 = 262 px for both width and height.
		RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams((owner.displayWidth - AQUtility.dip2pixel(owner.context, 10))/4,(owner.displayWidth - AQUtility.dip2pixel(owner.context, 10))/4);
		linearLayout.setLayoutParams(params);
		CountryArray country = countries[position];
		tvName.setText(country.getLocalName());
		
		// The image URI is the application's getExtraInfo value followed by the country's img
		// value.
		imageView.setImageURI(Uri.parse(owner.application.getExtraInfo() + country.getImg()));
		
		// A new listener on each bind keeps a recycled cell tied to the country now at position.
		convertView.setOnClickListener(new CountryItemClickListener(this, country));
		return convertView;
		
	}

}
