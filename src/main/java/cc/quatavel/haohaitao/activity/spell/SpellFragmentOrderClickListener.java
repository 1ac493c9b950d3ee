/*
 * Opens OrderDetailActivity for one row's order through the adapter's fragment, sending the SPELL
 * order type code and the order id as extras so the detail screen knows both.
 */
package cc.quatavel.haohaitao.activity.spell;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.order.OrderDetailActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

class SpellFragmentOrderClickListener implements View.OnClickListener {
	
	SpellFragmentOrderClickListener(SpellFragmentItemAdapter adapter,
			GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}

	final SpellFragmentItemAdapter adapter;
	
	private final GoodsArray goods;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.context, OrderDetailActivity.class);
		
		// The type code comes from Constant.OrderType.SPELL; the order id goes in under its own
		// key.
		intent.putExtra("cc.quatavel.haohaitaotype", 
				Constant.OrderType.SPELL.getCode());
		intent.putExtra("cc.quatavel.haohaitaoorder.id", 
				goods.getOrderId());
		
		adapter.fragment.startActivity(intent);
	}
}
