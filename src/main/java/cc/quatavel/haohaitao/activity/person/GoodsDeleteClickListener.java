/*
 * Delete-button handler for a single row. It wraps the row item's favorite id in a one-element
 * array and passes it to the activity's deleteFavorites, so one item can be removed without using
 * the checkboxes.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.GoodsArray;

/**
 * 删除某一项
 */
class GoodsDeleteClickListener implements View.OnClickListener {
    
    final GoodsListAdapter host;
    private final GoodsArray goods;
    
    GoodsDeleteClickListener(GoodsListAdapter host, GoodsArray goods) {
        this.host = host;
        this.goods = goods;
    }
    
    @Override
    public void onClick(View view) {
        String[] ids = new String[1];
        ids[0] = goods.getFavoriteId();
        host.host.deleteFavorites(ids);
    }
}
