/*
 * Row click listener that opens GoodsDetailActivity for the bound favorite good, passing its goods
 * id as an intent extra.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.FavoriteGood;

class FavoriteGoodOpenListener implements View.OnClickListener {
	final FavoriteGoodAdapter adapter;
	private final FavoriteGood good;

	FavoriteGoodOpenListener(FavoriteGoodAdapter adapter, FavoriteGood list) {
		super();
		this.adapter = adapter;
		good = list;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
		// Sends the goods id, not the favorite id that the check and delete listeners use.
		intent.putExtra("cc.quatavel.haohaitaogood.id", good.getGoodsId());
		adapter.activity.startActivity(intent);
	}
}
