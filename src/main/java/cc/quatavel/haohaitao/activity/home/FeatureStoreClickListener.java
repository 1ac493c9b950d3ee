/*
 * Opens StoreIndexActivity for the store bound to a feature-store row, passing its store id as an
 * Intent extra. The fragment's context and startActivity are reached through the adapter
 * reference.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.FeatureStoreArray;

class FeatureStoreClickListener implements OnClickListener {

	private final FeatureStoreArray featureStore;
	
	final FeatureStoreAdapter adapter;

	FeatureStoreClickListener(FeatureStoreAdapter adapter, FeatureStoreArray featureStore) {
		this.adapter = adapter;
		this.featureStore = featureStore;

	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.homeFragment.context, StoreIndexActivity.class);
		// StoreIndexActivity must read this exact key to get the id.
		intent.putExtra("cc.quatavel.haohaitaostore.id", featureStore.getStoreId());
		adapter.homeFragment.startActivity(intent);
	}

}
