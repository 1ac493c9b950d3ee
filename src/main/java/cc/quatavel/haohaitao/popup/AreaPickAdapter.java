/*
 * Feeds the filter popup's list from screenings. It reads popup.level on every call, so one
 * adapter serves both the group list (level 1) and the value list of the group at provinceIndex
 * (level 2). Row looks come from the shared selected map: a group row shows its chosen name or
 * "全部", and a value row is tinted and ticked when its stored field matches. Each bound row gets a
 * new AreaItemClickListener with its position, which is how taps flow back into the popup's state.
 */
package cc.quatavel.haohaitao.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

class AreaPickAdapter extends BaseAdapter {
	final AreaPickPopup popup;

	AreaPickAdapter(AreaPickPopup popup) {
		this.popup = popup;
	}

	@Override
	public int getCount() {
		// A level other than 1 or 2 leaves the count at 0, so the list shows no rows.
		int count = 0;
		switch (popup.level) {
		case 1:
			System.out.println("array.length" + popup.screenings.length);
			count = popup.screenings.length;
			break;
		case 2:
			// Example: at level 2 with provinceIndex 1, if group 1 has 4 values, the list shows 4
			// rows.
			System.out
					.println("array[provinceIndex].getAttrValue().length"
							+ popup.screenings[popup.provinceIndex].getAttrValue().length);
			count = popup.screenings[popup.provinceIndex].getAttrValue().length;
			break;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are reused. Each branch below resets tick visibility, value layout visibility and
		// text colors on every bind, so a reused row does not keep the look of its earlier
		// position.
		if (convertView == null)
			convertView = LayoutInflater.from(popup.activity).inflate(R.layout.area_pick_item,
					null);

		Button button = (Button) convertView.findViewById(R.id.btn_area);
		LinearLayout valueLayout = (LinearLayout) convertView
				.findViewById(R.id.l_value);
		TextView valueText = (TextView) convertView.findViewById(R.id.tv_value);
		ImageView tickImage=(ImageView) convertView.findViewById(R.id.img_tick);
		switch (popup.level) {
		case 1:
			button.setText(popup.screenings[position].getAttrKey());
			valueLayout.setVisibility(View.VISIBLE);
			tickImage.setVisibility(View.GONE);
			button.setTextColor(popup.activity.getResources().getColor(R.color.grey));
			// Only the group key is checked, but the label is read from the "str" entry. That
			// entry must be present whenever the key is, as AreaItemClickListener and the clear
			// listener keep it.
			if (popup.selected.containsKey(popup.screenings[position].getAttrKey())) {
				valueText.setTextColor(popup.activity.getResources().getColor(R.color.common_style));
				valueText.setText(popup.selected.get("str" + popup.screenings[position].getAttrKey()).toString());
			}else{
				valueText.setTextColor(popup.activity.getResources().getColor(R.color.grey));
				valueText.setText("全部");
			}
			break;
		case 2:
			button.setText(popup.screenings[popup.provinceIndex].getAttrValue()[position]
							.getName());
			button.setTextColor(popup.activity.getResources().getColor(R.color.grey));
			tickImage.setVisibility(View.GONE);
			// A value row is highlighted only when its group has an entry and that entry equals
			// the row's field. The field is chosen by the same key rules AreaItemClickListener
			// uses when storing.
			if (popup.selected
					.containsKey(popup.screenings[popup.provinceIndex].getAttrKey())) {
				if(popup.screenings[popup.provinceIndex].getAttrKey().equals("分类")){
					// equals is called on the stored value, so any entry present for the group
					// must be non-null.
					if(popup.selected.get(popup.screenings[popup.provinceIndex].getAttrKey()).equals(popup.screenings[popup.provinceIndex].getAttrValue()[position].getCartId())){
						button.setTextColor(popup.activity.getResources().getColor(R.color.common_style));
						tickImage.setVisibility(View.VISIBLE);
					}
				}else if(popup.screenings[popup.provinceIndex].getAttrKey().equals("价格")){
					if(popup.selected.get(popup.screenings[popup.provinceIndex].getAttrKey()).equals(popup.screenings[popup.provinceIndex].getAttrValue()[position].getPrice())){
						button.setTextColor(popup.activity.getResources().getColor(R.color.common_style));
						tickImage.setVisibility(View.VISIBLE);
					}
				}else if(popup.screenings[popup.provinceIndex].getAttrKey().equals("品牌")){
					if(popup.selected.get(popup.screenings[popup.provinceIndex].getAttrKey()).equals(popup.screenings[popup.provinceIndex].getAttrValue()[position].getBrandId())){
						button.setTextColor(popup.activity.getResources().getColor(R.color.common_style));
						tickImage.setVisibility(View.VISIBLE);
					}
				}else{
					if (popup.selected.get(popup.screenings[popup.provinceIndex].getAttrKey()).equals(
							popup.screenings[popup.provinceIndex].getAttrValue()[position].getProp())){
						button.setTextColor(popup.activity.getResources().getColor(R.color.common_style));
						tickImage.setVisibility(View.VISIBLE);
					}
				}
				
			}
			// Clear is hidden again on every level-2 bind. The back listener or a value pick shows
			// it again on the return to level 1.
			popup.clearButton.setVisibility(View.GONE);
			valueLayout.setVisibility(View.GONE);
			break;
		}
		// A new listener is attached on each bind, so a reused view always reports the position it
		// now shows.
		convertView.setOnClickListener(new AreaItemClickListener(this,position));

		return convertView;
	}

}
