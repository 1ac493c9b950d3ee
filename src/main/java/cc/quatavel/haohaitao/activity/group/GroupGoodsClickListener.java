/*
 * Opens GoodsDetailActivity for the goods a list row was bound to, passing its goods id under the
 * "cc.quatavel.haohaitaogood.id" extra. The adapter's activity supplies the context for both the
 * intent and the launch.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GroupGoodsClickListener implements View.OnClickListener {
	final GroupGoodsAdapter adapter;
	private final GoodsArray goods;

	GroupGoodsClickListener(GroupGoodsAdapter adapter, GoodsArray goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,
				GoodsDetailActivity.class);
		intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
		adapter.activity.context.startActivity(intent);
	}
}
