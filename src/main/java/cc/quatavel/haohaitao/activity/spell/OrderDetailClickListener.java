/*
 * Opens OrderDetailActivity for one row's order when its order button is clicked. It passes an
 * order type code and the order id as intent extras and starts the screen from the adapter's host
 * fragment.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.order.OrderDetailActivity;
import cc.quatavel.haohaitao.define.Constant.OrderType;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 订单详情
 * 
 *
 */
class OrderDetailClickListener implements View.OnClickListener {
	final SpellGoodsAdapter adapter;
	private final GoodsArray goods;
	OrderDetailClickListener(SpellGoodsAdapter a, GoodsArray g){
		adapter = a;
		goods = g;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.host.context, OrderDetailActivity.class);
		// The type extra is always the spell order type code, whichever row is clicked; only the
		// order id changes from row to row.
		intent.putExtra("cc.quatavel.haohaitaotype", OrderType.SPELL.getCode());
		intent.putExtra("cc.quatavel.haohaitaoorder.id", goods.getOrderId());
		adapter.host.startActivity(intent);
	}
}
