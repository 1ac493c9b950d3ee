/*
 * Opens StoreIndexActivity when a row's store area is clicked. It passes that row's store id as an
 * extra and starts the screen from the adapter's host fragment.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 店铺点击事件
 *
 */
class StoreIndexClickListener implements View.OnClickListener {
	final SpellGoodsAdapter adapter;
	/**
	 * Set on each getView call, so it holds the item the row showed when it was last bound.
	 */
	private final GoodsArray goods;
	StoreIndexClickListener(SpellGoodsAdapter s, GoodsArray g){
		adapter = s;
		goods = g;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.host.context, StoreIndexActivity.class);
		intent.putExtra("cc.quatavel.haohaitaostore.id", goods.getStoreId());
		adapter.host.startActivity(intent);
	}
}
