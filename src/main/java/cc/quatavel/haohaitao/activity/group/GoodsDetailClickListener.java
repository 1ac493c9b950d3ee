/*
 * Click handler that starts GoodsDetailActivity for one GoodsArray, using the context of the
 * activity held by the given adapter.
 */
package cc.quatavel.haohaitao.activity.group;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsDetailClickListener implements View.OnClickListener{
    private final GoodsArray goods;

    GoodsDetailClickListener(GroupGoodsAdapter activity, GoodsArray goods) {
        this.adapter = activity;
        this.goods = goods;
    }

    final GroupGoodsAdapter adapter;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.context, GoodsDetailActivity.class);
        // The goods id goes under this extra key, so the detail screen has to read the same key to
        // find the goods.
        intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
        adapter.activity.context.startActivity(intent);
    }
}
