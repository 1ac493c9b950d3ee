/*
 * Handles a successful favorite-deletion response for FavoriteListFragment. It closes the progress
 * dialog, shows the server's message, clears the select-all flag and box, sets the page back to
 * one and starts a pull refresh, so the list reloads from the first page without the deleted
 * items.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 删除成功回调
 */
class FavoriteDeleteCallback extends NetSuccessCallback {

    final FavoriteListFragment host;

    FavoriteDeleteCallback(FavoriteListFragment host) {
        this.host = host;
    }

    public boolean onDeleteSuccess(String url, GenralParam json, AjaxStatus status) {

        host.progressDialogDissmiss();
        host.showShortToast(json.getMessage());
        host.page = 1;
        host.allSelected = false;
        host.refreshListView.doPullRefreshing(true, 500);
        host.selectAllBox.setChecked(false);

        return false;
    }

    @Override
    public boolean success(String url, Object json, AjaxStatus status) {
        return onDeleteSuccess(url, (GenralParam) json, status);
    }

}
