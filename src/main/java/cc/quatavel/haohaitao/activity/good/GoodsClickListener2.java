/*
 * Click handler for one goods thumbnail in a store search row: opens GoodsDetailActivity with the
 * id of the goods at the stored index in that store's goods array.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.StoreArray;

class GoodsClickListener2 implements View.OnClickListener {
	
	final StoreResultAdapter storeResultAdapter;
	private final StoreArray item;
	private final int index;

	GoodsClickListener2(StoreResultAdapter storeResultAdapter, StoreArray item, int index) {
		this.storeResultAdapter = storeResultAdapter;
		this.item = item;
		this.index = index;
	}

	@Override
	public void onClick(View arg0) {
		Intent i = new Intent(storeResultAdapter.activity.context, GoodsDetailActivity.class);
		// The index is fixed when the row is built, so it must still lie within the store's goods
		// array when the click comes.
		i.putExtra("cc.quatavel.haohaitaogood.id", item.getGoodsArray()[index].getGoodsId());
		storeResultAdapter.activity.startActivity(i);
	}
}
