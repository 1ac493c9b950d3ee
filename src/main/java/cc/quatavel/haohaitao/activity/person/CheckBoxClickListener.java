/*
 * Keeps the activity's check state in step with a row checkbox in the activity-favorites list when
 * the user taps it.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.GoodsArray;

class CheckBoxClickListener implements View.OnClickListener{

	final CollectionAdapter adapter;
	private final GoodsArray goods;
	private final CheckBox checkBox;
	
	CheckBoxClickListener(CollectionAdapter adapter,GoodsArray goods,CheckBox checkBox){
		this.adapter = adapter;
		this.goods = goods;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(View v) {
		// CompoundButton toggles itself before the click listener runs, so isChecked already holds
		// the new value, which is stored under the favorite id.
		adapter.activity.activityChecked.put(goods.getFavoriteId(), checkBox.isChecked());
		// Recomputes the all-checked flag from the whole map and mirrors it on the header box, so
		// unticking any one row also clears select-all.
		adapter.activity.activityAllChecked = adapter.activity.isAllChecked(adapter.activity.activityChecked);
		adapter.activity.selectAllBox.setChecked(adapter.activity.activityAllChecked);
	}
}
