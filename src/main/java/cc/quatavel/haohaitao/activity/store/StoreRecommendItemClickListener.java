/*
 * Opens StoreIndexActivity for the store behind the tapped banner, passing the item's store id
 * under the same extra key the store list uses.
 */
package cc.quatavel.haohaitao.activity.store;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.FeatureStoreArray;

class StoreRecommendItemClickListener implements View.OnClickListener {

	final StoreRecommendAdapter adapter;
	private final FeatureStoreArray item;

	StoreRecommendItemClickListener(StoreRecommendAdapter adapter,
			FeatureStoreArray item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,
				StoreIndexActivity.class);
		// The id comes from the item captured at bind time, so a recycled row opens the banner it
		// currently shows.
		intent.putExtra("cc.quatavel.haohaitaostore.id", item.getStoreId());
		adapter.activity.startActivity(intent);
	}

}
