/*
 * Check box listener for a favorite-store row. It records the box's state under the store's
 * favorite id, recomputes whether all stores are checked, and sets the select-all box to match.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.FavoriteStore;

class FavoriteStoreCheckListener implements View.OnClickListener {
	final FavoriteStoreAdapter adapter;
	private final FavoriteStore store;
	private final CheckBox checkBox;

	FavoriteStoreCheckListener(FavoriteStoreAdapter adapter,
			FavoriteStore list, CheckBox box) {
		super();
		this.adapter = adapter;
		store = list;
		checkBox = box;
	}

	@Override
	public void onClick(View v) {
		// The click has already toggled the box, so isChecked is the new state. storeAllChecked is
		// stored before the select-all box is updated.
		adapter.activity.storeChecked.put(store.getFavoriteId(),
				checkBox.isChecked());
		adapter.activity.storeAllChecked = adapter.activity
				.isAllChecked(adapter.activity.storeChecked);
		adapter.activity.selectAllBox
				.setChecked(adapter.activity.storeAllChecked);
	}
}
