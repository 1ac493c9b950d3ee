/*
 * Runs the row taps of the filter popup's two-level list. At level 1, a tap opens the tapped group
 * and keeps its index in provinceIndex. At level 2, a tap stores the chosen value in the shared
 * selected map and goes back to level 1. Both branches change popup.level before
 * notifyDataSetChanged, because the adapter reads level to choose its row count and row content.
 * Each pick writes two entries: the group's attribute key maps to the filter value, and "str" plus
 * that key maps to the display name.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.View.OnClickListener;

class AreaItemClickListener implements OnClickListener {
	/**
	 * This is the adapter row index captured at bind time. At level 1 it indexes screenings; at
	 * level 2 it indexes the values of the group at provinceIndex.
	 */
	private final int position;
	final AreaPickAdapter adapter;
	
	AreaItemClickListener(AreaPickAdapter adapter,int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// Any level other than 1 or 2 leaves the click with no effect.
		switch (adapter.popup.level) {
		case 1:
			// The level must rise before the notify call, so that getCount and getView switch from
			// listing groups to listing this group's values.
			adapter.popup.level++;
			adapter.popup.provinceIndex = this.position;
			adapter.popup.adapter.notifyDataSetChanged();
			adapter.popup.titleText.setText(adapter.popup.screenings[this.position].getAttrKey());
			// Clear and confirm are hidden while a group's values are listed. Both level-2 exits
			// restore them: a value pick here, or the back listener.
			adapter.popup.clearButton.setVisibility(View.GONE);
			adapter.popup.sureText.setVisibility(View.GONE);
			break;
		case 2:
			// Each kind of group stores a different field as its filter value: cartId under 分类,
			// price under 价格, brandId under 品牌, and prop for any other key. AreaPickAdapter
			// compares the same field to tick a row, so the two places must change together.
			if(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey().equals("分类")){
				// An empty cartId stores empty strings under both keys instead of removing them,
				// so the group key stays in the map.
				if(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getCartId().equals("")){
					adapter.popup.selected.put(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),"");
					adapter.popup.selected.put("str"+adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),"");
				}else{
					adapter.popup.selected.put(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getCartId());
					adapter.popup.selected.put("str"+adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getName());
				}
			}else if(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey().equals("价格")){
				adapter.popup.selected.put(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getPrice());
				adapter.popup.selected.put("str"+adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getName());
			}else if(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey().equals("品牌")){
				adapter.popup.selected.put(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getBrandId());
				adapter.popup.selected.put("str"+adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getName());
			}else{
				adapter.popup.selected.put(adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getProp());
				adapter.popup.selected.put("str"+adapter.popup.screenings[adapter.popup.provinceIndex].getAttrKey(),adapter.popup.screenings[adapter.popup.provinceIndex].getAttrValue()[position].getName());
			}
			// Example: with provinceIndex 2, tapping value 3 stores that value's field and name,
			// drops level to 1, and redraws the group list with the new label.
			adapter.popup.level--;
			adapter.popup.adapter.notifyDataSetChanged();
			adapter.popup.titleText.setText("筛选");
			adapter.popup.clearButton.setVisibility(View.VISIBLE);
			adapter.popup.sureText.setVisibility(View.VISIBLE);
			break;
		}
	}
}
