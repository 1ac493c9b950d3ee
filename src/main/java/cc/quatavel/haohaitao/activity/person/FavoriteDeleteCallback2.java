/*
 * Runs after favorites are deleted on the server. It closes the progress dialog and shows the
 * message. It then resets the store fragment to page 1 with nothing selected and starts a
 * pull-down refresh after a 500 ms delay.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class FavoriteDeleteCallback2 extends NetSuccessCallback {
    final FavoriteStoreFragment fragment;

    FavoriteDeleteCallback2(FavoriteStoreFragment favoritestorefragment) {
        fragment = favoritestorefragment;
    }

    public boolean onDeleteSuccess(String s, GenralParam genralparam, AjaxStatus ajaxstatus) {
        fragment.progressDialogDissmiss();
        fragment.showShortToast(genralparam.getMessage());
        // Paging restarts at 1 because deleted rows shift every later page. allChecked and the
        // select-all box are cleared so they match the list that is about to load.
        fragment.page = 1;
        fragment.allChecked = false;
        fragment.refreshList.doPullRefreshing(true, 500L);
        fragment.selectAllBox.setChecked(false);
        return false;
    }

    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onDeleteSuccess(s, (GenralParam) obj, ajaxstatus);
    }
}
