/*
 * Opens StoreIndexActivity for the store captured when the row was bound, passing its id under the
 * store id extra key.
 */
package cc.quatavel.haohaitao.activity.store;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.StoreArray;

class StoreListItemClickListener implements View.OnClickListener {

	final StoreListAdapter adapter;
	private final StoreArray storeItem;

	StoreListItemClickListener(StoreListAdapter adapter, StoreArray storeItem) {
		this.adapter = adapter;
		this.storeItem = storeItem;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,
				StoreIndexActivity.class);
		// The id comes from the StoreArray given at bind time, not from the tapped view.
		intent.putExtra("cc.quatavel.haohaitaostore.id", storeItem.getStoreId());
		adapter.activity.startActivity(intent);
	}

}
