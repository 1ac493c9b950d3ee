/*
 * Records a tick on one favorite store row in the fragment's checkedMap. It recomputes through the
 * static accessor whether every entry is ticked, then stores the result in allChecked and on the
 * select-all box.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.FavoriteStore;

class FavoriteStoreCheckListener2 implements android.view.View.OnClickListener {
    final FavoriteStoreAdapter2 adapter;
    private final FavoriteStore store;
    private final CheckBox checkBox;

    FavoriteStoreCheckListener2(FavoriteStoreAdapter2 favoritestoreadapter, FavoriteStore favoritestore, CheckBox checkbox) {
        adapter = favoritestoreadapter;
        store = favoritestore;
        checkBox = checkbox;
    }

    @Override
    public void onClick(View view) {
        // The box has already toggled when onClick runs, so the map gets the new state.
        adapter.fragment.checkedMap.put(store.getFavoriteId(), Boolean.valueOf(checkBox.isChecked()));
        // Unticking any row makes this false, and ticking the last unticked row makes it true.
        adapter.fragment.allChecked = FavoriteStoreFragment.areAllChecked(adapter.fragment, adapter.fragment.checkedMap);
        adapter.fragment.selectAllBox.setChecked(adapter.fragment.allChecked);
    }
}
