/*
 * Row click listener that opens StoreIndexActivity for the bound store, passing its store id as an
 * intent extra.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.FavoriteStore;

class FavoriteStoreOpenListener implements View.OnClickListener {
	final FavoriteStoreAdapter adapter;
	private final FavoriteStore store;

	FavoriteStoreOpenListener(FavoriteStoreAdapter adapter, FavoriteStore list) {
		super();
		this.adapter = adapter;
		store = list;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, StoreIndexActivity.class);
		// Passes the store id rather than the favorite id that the check and delete listeners key
		// on.
		intent.putExtra("cc.quatavel.haohaitaostore.id", store.getStoreId());
		adapter.activity.startActivity(intent);
	}
}
