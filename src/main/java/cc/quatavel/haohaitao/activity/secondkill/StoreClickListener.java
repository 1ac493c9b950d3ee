/*
 * Opens StoreIndexActivity for the seller of one seckill row, passing the store id under the
 * "cc.quatavel.haohaitaostore.id" extra. It is used by the store button, which shows when a
 * running item is sold out or the seckill has ended.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class StoreClickListener implements View.OnClickListener{
	final SecondKillAdapter adapter;
	private final GoodsArray goods;

	StoreClickListener(SecondKillAdapter adapter,final GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}
    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(adapter.activity.context, StoreIndexActivity.class);
    	intent.putExtra("cc.quatavel.haohaitaostore.id", goods.getStoreId());
    	adapter.activity.context.startActivity(intent);
    }

}
