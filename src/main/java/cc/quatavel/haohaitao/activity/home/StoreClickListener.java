/*
 * Opens a store's index screen when tapped, passing the goods entry's store id as the store id
 * extra and starting the activity from the fragment's context.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class StoreClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	private final GoodsArray array;
	
	StoreClickListener(HomeFragment fragment, final GoodsArray array){
		this.fragment = fragment;
		this.array = array;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(fragment.context, StoreIndexActivity.class);
		i.putExtra("cc.quatavel.haohaitaostore.id", array.getStoreId());
		fragment.context.startActivity(i);
	}

}
