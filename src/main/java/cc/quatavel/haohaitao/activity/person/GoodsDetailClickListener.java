/*
 * Opens GoodsDetailActivity for one favorite goods row. It passes the row's goods ID under the key
 * "cc.quatavel.haohaitaogood.id" and starts the activity from the host of the adapter.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.FavoriteGood;

class GoodsDetailClickListener implements android.view.View.OnClickListener {
    final FavoriteListAdapter adapter;
    private final FavoriteGood good;

    GoodsDetailClickListener(FavoriteListAdapter favoritelistadapter, FavoriteGood favoritegood) {
        adapter = favoritelistadapter;
        good = favoritegood;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.host.context, GoodsDetailActivity.class);
        // The goods ID is sent, not the favorite ID, because the detail screen opens by goods ID.
        intent.putExtra("cc.quatavel.haohaitaogood.id", good.getGoodsId());
        adapter.host.startActivity(intent);
    }
}
