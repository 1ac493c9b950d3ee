/*
 * Click listener that opens GoodsDetailActivity for a GoodsArray item. It starts from the activity
 * held by the CollectionAdapter it was built with and passes the goods id as an extra.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsOpenListener implements View.OnClickListener {
	final CollectionAdapter owner;
	private final GoodsArray good;

	GoodsOpenListener(CollectionAdapter adapter, GoodsArray list) {
		super();
		owner = adapter;
		good = list;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, GoodsDetailActivity.class);
		// The extra key matches the one FavoriteGoodOpenListener uses for the same screen.
		intent.putExtra("cc.quatavel.haohaitaogood.id", good.getGoodsId());
		owner.activity.startActivity(intent);
	}
}
