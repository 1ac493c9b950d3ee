/*
 * Opens the group-buy goods detail page for one item in WebActivity, using the host of its
 * SpellGoodsAdapter for the context and the mobile base URL.
 */
package cc.quatavel.haohaitao.adapter;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsDetailClickListener implements View.OnClickListener {

	final SpellGoodsAdapter owner;
	
	private final GoodsArray goods;

	GoodsDetailClickListener(SpellGoodsAdapter owner,GoodsArray goods) {
		this.owner = owner;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.host.getContext(), WebActivity.class);
		// The page address is the application's mobile URL plus the detail path, with the item's
		// fight id as the id query value.
		intent.putExtra("cc.quatavel.haohaitaovalue", owner.host.getAppliction().getMobileUrl() + "preferencegroup/goodsdetail.html?id=" + goods.getFightId());
		owner.host.getContext().startActivity(intent);
	}

}
