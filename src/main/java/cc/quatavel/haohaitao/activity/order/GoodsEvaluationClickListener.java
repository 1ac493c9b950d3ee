/*
 * Opens OrderGoodEvaluationActivity for one goods item, passing the whole order, the chosen item
 * and its row index as intent extras.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsEvaluationClickListener implements View.OnClickListener {
	final GoodsEvaluationAdapter adapter;
	private final GoodsArray goods;
	private final int position;

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity.context, OrderGoodEvaluationActivity.class);
		// Keys are joined with no separator, e.g. "cc.quatavel.haohaitaoorder.array", and the receiver
		// must build them the same way.
		intent.putExtra("cc.quatavel.haohaitao" + "order.array", adapter.activity.orderArray);
		// The receiver must read this exact key spelling, "good.arry".
		intent.putExtra("cc.quatavel.haohaitao" + "good.arry", goods);
		intent.putExtra("cc.quatavel.haohaitao" + "good.index", position);
		adapter.activity.startActivity(intent);
	}

	GoodsEvaluationClickListener(GoodsEvaluationAdapter adapter, GoodsArray goods, int position) {
		this.adapter = adapter;
		this.goods = goods;
		this.position = position;
	}
}
