/*
 * Feeds the area picker's list from the application's address dictionary. The owner popup's level,
 * provinceIndex and cityIndex choose which array to show: provinces at level 1, that province's
 * cities at level 2, and that city's regions at level 3.
 */
package cc.quatavel.haohaitao.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import cc.quatavel.haohaitao.R;

class AreaPickAdapter2 extends BaseAdapter {
	final AreaPickPopup2 owner;
	AreaPickAdapter2(AreaPickPopup2 owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// With no dictionary loaded, or a level outside 1 to 3, the count is 0, so the list stays
		// empty and getView is never asked for a row.
		if (owner.activity.application.getAddressDictionary()!=null) {
			switch (owner.level) {
			case 1:
				return owner.activity.application.getAddressDictionary().getProvinceArray().length;
			case 2:
				return owner.activity.application.getAddressDictionary().getProvinceArray()[owner.provinceIndex].getCityArray().length;
			case 3:
				return owner.activity.application.getAddressDictionary().getProvinceArray()[owner.provinceIndex].getCityArray()[owner.cityIndex].getRegoinArray().length;
			default:
				break;
			}
		}

		return 0;
	}

	@Override
	public Object getItem(int index) {

		return null;
	}

	@Override
	public long getItemId(int index) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.activity).inflate(R.layout.area_pick_item, null);
		}
		Button button = (Button) convertView.findViewById(R.id.btn_area);
		switch (owner.level) {
		case 1:
			button.setText(owner.activity.application.getAddressDictionary().getProvinceArray()[position].getProvinceName());
			break;
		case 2:
			button.setText(owner.activity.application.getAddressDictionary().getProvinceArray()[owner.provinceIndex].getCityArray()[position].getCityName());
			break;
		case 3:
			button.setText(owner.activity.application.getAddressDictionary().getProvinceArray()[owner.provinceIndex].getCityArray()[owner.cityIndex].getRegoinArray()[position].getRegionName());
			break;
		default:
			break;
		}
		// A fresh listener is attached on every bind, so a recycled row never keeps the position
		// from its earlier use.
		button.setOnClickListener(new AreaItemClickListener2(this,position,button));
		return convertView;
	}
}
