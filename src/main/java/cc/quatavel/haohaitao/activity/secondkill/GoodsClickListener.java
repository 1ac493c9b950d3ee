/*
 * Opens GoodsDetailActivity when a whole seckill row is tapped, passing the goods id under the
 * "cc.quatavel.haohaitaogood.id" extra. The join button and the show detail buy button launch the
 * same screen with the same key.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsClickListener implements View.OnClickListener{
	final SecondKillAdapter adapter;
	private final GoodsArray goods;

	GoodsClickListener(SecondKillAdapter adapter,GoodsArray goods) {
		super();
		this.adapter = adapter;
		this.goods = goods;
	}

    @Override
    public void onClick(View v) {
	    Intent intent = new Intent(adapter.activity.context, GoodsDetailActivity.class);
    	intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
        adapter.activity.context.startActivity(intent);
    }

}
