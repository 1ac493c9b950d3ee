/*
 * Deletes one favorite store row. It passes the store's favorite ID as a one-element array to the
 * fragment's delete request, which is reached through the static accessor.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

import cc.quatavel.haohaitao.define.FavoriteStore;

class FavoriteStoreDeleteListener2 implements android.view.View.OnClickListener {
    final FavoriteStoreAdapter2 adapter;
    private final FavoriteStore store;

    FavoriteStoreDeleteListener2(FavoriteStoreAdapter2 favoritestoreadapter, FavoriteStore favoritestore) {
        adapter = favoritestoreadapter;
        store = favoritestore;
    }

    @Override
    public void onClick(View view) {
        String as[] = new String[1];
        as[0] = store.getFavoriteId();
        FavoriteStoreFragment.removeFavorites(adapter.fragment, as);
    }
}
