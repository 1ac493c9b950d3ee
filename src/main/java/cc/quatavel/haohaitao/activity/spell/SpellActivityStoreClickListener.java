/*
 * Opens StoreIndexActivity for the store of one row's GoodsArray, started through the adapter's
 * owning activity with the store id passed as an extra.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellActivityStoreClickListener implements View.OnClickListener {

	SpellActivityStoreClickListener(SpellActivityItemAdapter adapter,
			GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}

	final SpellActivityItemAdapter adapter;
	
	private final GoodsArray goods;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,StoreIndexActivity.class);
		
		intent.putExtra("cc.quatavel.haohaitaostore.id", 
				goods.getStoreId());
		
		adapter.activity.startActivity(intent);
	}
}
