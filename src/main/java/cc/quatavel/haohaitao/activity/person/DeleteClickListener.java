/*
 * Deletes one favorite when a row's delete button is tapped. It wraps the row's favorite id in a
 * one-element array and passes it to CollectionActivity.deleteFavorites, which takes an array of
 * ids.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.GoodsArray;

class DeleteClickListener implements View.OnClickListener{

	final CollectionAdapter adapter;
	private final GoodsArray goods;
	
	DeleteClickListener(CollectionAdapter adapter,GoodsArray goods){
		this.adapter = adapter;
		this.goods = goods;
	}
	
	@Override
	public void onClick(View v) {
		String[] ids = {goods.getFavoriteId()};
		adapter.activity.deleteFavorites(ids);
	}
}
