/*
 * Check box listener for a favorite-good row. It stores the box's state under the good's favorite
 * id, then recomputes whether every good is checked and mirrors that result on the select-all box.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.FavoriteGood;

class FavoriteGoodCheckListener implements View.OnClickListener {
	final FavoriteGoodAdapter adapter;
	private final FavoriteGood good;
	private final CheckBox checkBox;

	FavoriteGoodCheckListener(FavoriteGoodAdapter adapter,
			FavoriteGood list, CheckBox box) {
		super();
		this.adapter = adapter;
		good = list;
		checkBox = box;
	}

	@Override
	public void onClick(View v) {
		// Runs after the click has toggled the box, so isChecked already gives the new state that
		// is stored.
		adapter.activity.goodsChecked.put(good.getFavoriteId(),
				checkBox.isChecked());
		adapter.activity.goodsAllChecked = adapter.activity
				.isAllChecked(adapter.activity.goodsChecked);
		adapter.activity.selectAllBox
				.setChecked(adapter.activity.goodsAllChecked);
	}
}
