/*
 * Deletes one favorite goods row. It wraps the row's favorite ID in a one-element array and passes
 * it to the host's deleteFavorites call.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.FavoriteGood;

class FavoriteGoodDeleteListener2 implements android.view.View.OnClickListener {
    final FavoriteListAdapter adapter;
    private final FavoriteGood good;

    FavoriteGoodDeleteListener2(FavoriteListAdapter favoritelistadapter, FavoriteGood favoritegood) {
        adapter = favoritelistadapter;
        good = favoritegood;
    }

    @Override
    public void onClick(View view) {
        String as[] = new String[1];
        as[0] = good.getFavoriteId();
        adapter.host.deleteFavorites(as);
    }
}
