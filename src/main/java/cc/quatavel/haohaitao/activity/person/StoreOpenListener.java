/*
 * Opens StoreIndexActivity when a favorite store row is tapped. It passes the store ID under the
 * key "cc.quatavel.haohaitaostore.id" and starts the activity from the adapter's fragment.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.define.FavoriteStore;

class StoreOpenListener implements android.view.View.OnClickListener {
    final FavoriteStoreAdapter2 adapter;
    private final FavoriteStore store;

    StoreOpenListener(FavoriteStoreAdapter2 favoritestoreadapter, FavoriteStore favoritestore) {
        adapter = favoritestoreadapter;
        store = favoritestore;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.context, StoreIndexActivity.class);
        // The store ID is sent, not the favorite ID, which only identifies the favorite entry used
        // for ticks and deletes.
        intent.putExtra("cc.quatavel.haohaitaostore.id", store.getStoreId());
        adapter.fragment.startActivity(intent);
    }
}
