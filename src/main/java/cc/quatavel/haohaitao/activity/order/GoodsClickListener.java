/*
 * Click handler for a whole goods row in the order detail list; it opens the goods detail screen
 * for the one goods entry it holds.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsClickListener implements View.OnClickListener {

    final OrderGoodsAdapter adapter;
    private final GoodsArray g;

    GoodsClickListener(OrderGoodsAdapter adapter,GoodsArray g)
    {
        this.adapter = adapter;
        // The entry is captured per listener, and getView makes a new listener on each bind, so a
        // recycled row never keeps a stale item.
        this.g = g;
    }
    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(adapter.activity.context, GoodsDetailActivity.class);
        intent.putExtra("cc.quatavel.haohaitaogood.id", g.getGoodsId());
        adapter.activity.context.startActivity(intent);
    }
}
