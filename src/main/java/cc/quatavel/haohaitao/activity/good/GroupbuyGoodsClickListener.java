/*
 * Click handler for a group-buy goods entry. It opens GoodsDetailActivity from the owner page's
 * context for that entry's goods id, using the same extra key as GoodsClickListener, so the detail
 * page must read that exact key.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.GroupbuyGoodsArray;

class GroupbuyGoodsClickListener implements View.OnClickListener {

    final GoodDetailCallback page;

    private final GroupbuyGoodsArray goods;

    /**
     * 跳转到商品详细页面
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(page.owner.context, GoodsDetailActivity.class);
        intent.putExtra("cc.quatavel.haohaitaogood.id", goods.getGoodsId());
        page.owner.context.startActivity(intent);
    }

    GroupbuyGoodsClickListener(GoodDetailCallback goodDetailCallback, GroupbuyGoodsArray groupbuyGoodsArray) {
        this.page = goodDetailCallback;
        this.goods = groupbuyGoodsArray;
    }
}
