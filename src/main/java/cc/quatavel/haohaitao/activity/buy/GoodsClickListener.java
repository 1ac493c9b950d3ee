/*
 * Opens the goods detail screen for the tapped row and passes it the goods id as an extra. The
 * listener holds the GoodsArray that was bound when the row was last drawn, so it opens that item.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsClickListener implements View.OnClickListener {
	final GoodsListAdapter adapter;
	private final GoodsArray good;
	GoodsClickListener(final GoodsListAdapter adapter ,final GoodsArray good) {
		this.adapter = adapter;
		this.good = good;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.activity.context, GoodsDetailActivity.class);
		intent.putExtra("cc.quatavel.haohaitaogood.id", good.getGoodsId());
		adapter.activity.startActivity(intent);
	}
}
