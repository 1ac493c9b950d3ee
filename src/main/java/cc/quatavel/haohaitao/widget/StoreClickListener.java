/*
 * Opens the store index screen for one store when tapped. It puts the store's id into an intent
 * extra and starts the activity from the host's context.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.StoreArray;

class StoreClickListener implements View.OnClickListener {
	final CarListAdapter owner;
	private final StoreArray store;

	StoreClickListener(CarListAdapter owner, StoreArray store){
		this.owner = owner;
		this.store = store;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.fragment.host.getContext(),
				StoreIndexActivity.class);
		intent.putExtra("cc.quatavel.haohaitaostore.id", store.getStoreId());
		owner.fragment.host.getContext().startActivity(intent);

	}
}
