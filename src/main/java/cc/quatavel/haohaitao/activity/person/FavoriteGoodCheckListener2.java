/*
 * Records a tick on one favorite goods row in the host's checked map, keyed by favorite ID. It
 * then recomputes whether every entry is ticked and sets the select-all box to match.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.define.FavoriteGood;

class FavoriteGoodCheckListener2 implements android.view.View.OnClickListener {
    final FavoriteListAdapter adapter;
    private final FavoriteGood good;
    private final CheckBox checkBox;

    FavoriteGoodCheckListener2(FavoriteListAdapter favoritelistadapter, FavoriteGood favoritegood, CheckBox checkbox) {
        adapter = favoritelistadapter;
        good = favoritegood;
        checkBox = checkbox;
    }

    @Override
    public void onClick(View view) {
        // A CheckBox has already toggled by the time onClick runs, so isChecked gives the new
        // state.
        adapter.host.checkedMap.put(good.getFavoriteId(), Boolean.valueOf(checkBox.isChecked()));
        // The select-all state is recalculated from the whole map on each click, so unticking any
        // row clears select-all.
        adapter.host.allSelected = adapter.host.isAllChecked(adapter.host.checkedMap);
        adapter.host.selectAllBox.setChecked(adapter.host.allSelected);
    }
}
