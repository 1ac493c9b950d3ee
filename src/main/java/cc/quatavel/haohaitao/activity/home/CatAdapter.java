/*
 * Binds the home category grid from the category data held by the application. Each cell shows the
 * category name at 12dp and its image from the extra-info prefix plus the image path. A tap is
 * handed to CountryPositionClickListener with the cell's position.
 */
package cc.quatavel.haohaitao.activity.home;

import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CatArray;

import com.facebook.drawee.view.SimpleDraweeView;

class CatAdapter extends BaseAdapter {

	final HomeFragment fragment;
	
	CatAdapter(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		// No category data yet gives zero cells, so getView is not called before the data exists.
		if (fragment.application.getCat() == null)
			return 0;
		else 
			return fragment.application.getCat().getCatArray().length;
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are not used; cells are found by position only.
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
		SimpleDraweeView imgCountry = (SimpleDraweeView) convertView.findViewById(R.id.img_country);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
		// The size is set on every bind, so a recycled view always shows 12dp text whatever its
		// layout says.
		tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		LinearLayout l_country = (LinearLayout) convertView.findViewById(R.id.l_country);
		// The category array is read again here, so it must not have shrunk since getCount was
		// called.
		CatArray array = fragment.application.getCat().getCatArray()[position];
		tvName.setText(array.getCatName());
		// The prefix and path are joined with nothing between them.
		imgCountry.setImageURI(Uri.parse(fragment.application.getExtraInfo() + array.getImg()) );
		// A new listener is made on every bind, carrying this cell's position, so a recycled view
		// never keeps an old position.
		convertView.setOnClickListener(new CountryPositionClickListener(this, position));
		return convertView;
	}

}
