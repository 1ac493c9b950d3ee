/*
 * Opens StoreIndexActivity for the store of one row's GoodsArray, started through the adapter's
 * fragment with the store id passed as an extra.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellFragmentStoreClickListener implements View.OnClickListener {

	SpellFragmentStoreClickListener(SpellFragmentItemAdapter adapter,
			GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}

	final SpellFragmentItemAdapter adapter;
	
	private final GoodsArray goods;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.context,StoreIndexActivity.class);
		
		intent.putExtra("cc.quatavel.haohaitaostore.id", 
				goods.getStoreId());
		
		adapter.fragment.startActivity(intent);
	}
}
