/*
 * Lists the delivery-rate rows of the popup's dlyTypeList, one per element of getDlyTypeArray.
 * Each row shows the area name, then the first unit and price, then the continued unit and price,
 * each pair joined as "unit/price".
 */
package cc.quatavel.haohaitao.popup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.DlyTypeArray;

@SuppressLint("ViewHolder")
class DlyTypeAdapter extends BaseAdapter {
	final DlyTypePopup popup;
	DlyTypeAdapter(DlyTypePopup popup){
		this.popup=popup;
	}
	@Override
	public int getCount() {
		// A null list gives 0 rows, so getView is only called once a list is bound.
		return popup.dlyTypeList==null?0:popup.dlyTypeList.getDlyTypeArray().length;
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
		// Reused views are fine here, because all three texts are overwritten on every bind.
		if (convertView == null)
			convertView = LayoutInflater.from(popup.activity).inflate(R.layout.dlytype_item,
					null);
		// The position indexes the same array whose length getCount returned.
		DlyTypeArray dlyTypeArray=popup.dlyTypeList.getDlyTypeArray()[position];
		TextView address = (TextView) convertView
				.findViewById(R.id.tv_address);
		TextView first = (TextView) convertView.findViewById(R.id.tv_first);
		TextView Continue= (TextView) convertView.findViewById(R.id.tv_continue);
		first.setText(dlyTypeArray.getFirstUnit()+"/"+dlyTypeArray.getFirstPrice());
		Continue.setText(dlyTypeArray.getContinueUnit()+"/"+dlyTypeArray.getContinuePrice());
		address.setText(dlyTypeArray.getAreaName());
		return convertView;
	}

}
