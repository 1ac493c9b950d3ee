/*
 * Applies one page of favorite stores to FavoriteStoreFragment. A success ends both pull
 * animations and sets pull-up loading by comparing the total count with page times page size. Page
 * 1 replaces stores and checkedMap, and later pages append, with each store's favorite ID added
 * unticked. It then refreshes the adapter, clears select-all, scrolls to the first new row and
 * updates the empty view. A failure stops the animations and steps back the page counter.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.FavoriteStoreList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;

class FavoriteStoreListCallback implements NetCallback {
    final FavoriteStoreFragment fragment;

    FavoriteStoreListCallback(FavoriteStoreFragment favoritestorefragment) {
        fragment = favoritestorefragment;
    }

    public boolean onStoreListSuccess(String s, FavoriteStoreList favoritestorelist, AjaxStatus ajaxstatus) {
        fragment.refreshList.onPullDownRefreshComplete();
        fragment.refreshList.onPullUpRefreshComplete();
        // For a total of 23 and page size 10, page 3 gives 23 <= 30, so pull-up is turned off.
        if(favoritestorelist.getTotalCount() <= favoritestorelist.getPage() * favoritestorelist.getPageSize()) {
            fragment.refreshList.setPullLoadEnabled(false);
        } else {
            fragment.refreshList.setPullLoadEnabled(true);
        }
        int i = fragment.stores.size();
        if(favoritestorelist.getPage() == 1) {
            // On page 1 both collections are replaced with new ones, so ticks and IDs from earlier
            // loads are dropped.
            fragment.stores = new ArrayList();
            fragment.checkedMap = new HashMap();
            i = 0;
        }
        int j = 0;
        do
        {
            if(j >= favoritestorelist.getStoreArray().length) {
                fragment.adapter.notifyDataSetChanged();
                // Every appended row starts unticked, so select-all cannot stay on after a load.
                fragment.selectAllBox.setChecked(false);
                fragment.allChecked = false;
                // With 10 stores shown and page 2 appending 5, i is 10, so the list scrolls to the
                // first new row.
                fragment.listView.setSelection(i);
                fragment.updateEmptyView();
                return false;
            }
            fragment.stores.add(favoritestorelist.getStoreArray()[j]);
            // A duplicate favorite ID overwrites the earlier entry with false, so both rows show
            // unticked.
            fragment.checkedMap.put(favoritestorelist.getStoreArray()[j].getFavoriteId(), Boolean.valueOf(false));
            j++;
        } while(true);
    }

    public boolean onStoreListFailure(String s, FavoriteStoreList favoritestorelist, AjaxStatus ajaxstatus) {
        fragment.refreshList.onPullDownRefreshComplete();
        fragment.refreshList.onPullUpRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (fragment.page > 1)
            fragment.page--;
        return false;
    }

    @Override
    public boolean failure(String s, Object obj, AjaxStatus ajaxstatus) {
        return onStoreListFailure(s, (FavoriteStoreList) obj, ajaxstatus);
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onStoreListSuccess(s, (FavoriteStoreList) obj, ajaxstatus);
    }
}
