/*
 * Click listener that opens the goods detail screen for a cart item, passing the goods id as an
 * intent extra.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsDetailClickListener implements View.OnClickListener {
    final CarListAdapter item;
    private final GoodsArray goods;

    GoodsDetailClickListener(CarListAdapter adapter, GoodsArray goods) {
        this.item = adapter;
        this.goods = goods;
    }

    public void onClick(View view) {
        // The screen opens only when getIsShelves is "1" and getDisable is "0"; any other click is
        // ignored.
        if(this.goods.getIsShelves().equals("1") && this.goods.getDisable().equals("0")) {
            Intent intent = new Intent(this.item.fragment.host.getContext(), GoodsDetailActivity.class);
            intent.putExtra("cc.quatavel.haohaitaogood.id", this.goods.getGoodsId());
            this.item.fragment.host.getContext().startActivity(intent);
        }

    }
}
