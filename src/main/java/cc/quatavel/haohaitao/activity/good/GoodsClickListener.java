/*
 * Click handler for a goods item. It starts GoodsDetailActivity from the owner page's context,
 * passing the item's goods id under the same extra key that GroupbuyGoodsClickListener uses.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.GoodsArray;

class GoodsClickListener implements View.OnClickListener {

    final GoodDetailCallback page;

    private final GoodsArray goods;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(page.owner.context, GoodsDetailActivity.class);
        intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
        page.owner.context.startActivity(intent);
    }

    GoodsClickListener(GoodDetailCallback goodDetailCallback, GoodsArray goodsArray) {
        this.page = goodDetailCallback;
        this.goods = goodsArray;
    }
}
