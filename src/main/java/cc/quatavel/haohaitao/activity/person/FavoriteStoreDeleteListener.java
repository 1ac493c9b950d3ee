/*
 * Delete button listener for a store row. It puts the store's favorite id into a one-element array
 * and sends it through the activity's delete request.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.FavoriteStore;

class FavoriteStoreDeleteListener implements View.OnClickListener {
	final FavoriteStoreAdapter adapter;
	private final FavoriteStore store;

	FavoriteStoreDeleteListener(FavoriteStoreAdapter adapter,
			FavoriteStore list) {
		super();
		this.adapter = adapter;
		store = list;
	}

	@Override
	public void onClick(View v) {
		// 删除网络资源
		String[] storeIds = new String[1];
		// Uses the favorite id, not the store id, which is only used to open the store page.
		storeIds[0] = store.getFavoriteId();
		adapter.activity.deleteFavorites(storeIds);
	}
}
