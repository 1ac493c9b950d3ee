/*
 * Row click handler that opens GoodsDetailActivity for the clicked item, passing its goods id as
 * an intent extra.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 商品点击事件
 */
class GoodsItemClickListener implements View.OnClickListener {
    
    final GoodsListAdapter host;
    private final GoodsArray goods;
    
    GoodsItemClickListener(GoodsListAdapter host, GoodsArray goods) {
        this.host = host;
        this.goods = goods;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.host.context, GoodsDetailActivity.class);
        // The detail activity can read the id only under this exact extra key string.
        intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
        host.host.startActivity(intent);
    }
}
