/*
 * Opens OrderDetailActivity for one row's order through the adapter's activity, tagging the
 * request with the SPELL order type so the detail screen gets both the type and the order id.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.order.OrderDetailActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellActivityOrderClickListener implements View.OnClickListener {
	
	SpellActivityOrderClickListener(SpellActivityItemAdapter adapter,
			GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}

	final SpellActivityItemAdapter adapter;
	
	private final GoodsArray goods;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context, OrderDetailActivity.class);
		
		// Both values go in as extras under these keys; the type code comes from
		// Constant.OrderType.SPELL.
		intent.putExtra("cc.quatavel.haohaitaotype", 
				Constant.OrderType.SPELL.getCode());
		intent.putExtra("cc.quatavel.haohaitaoorder.id", 
				goods.getOrderId());
		
		adapter.activity.startActivity(intent);
	}
}
