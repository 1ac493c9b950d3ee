/*
 * Turns the reply to an add-favourite request into UI changes for one goods row. It works like the
 * remove callback, but the buttons are swapped the other way and the flag is set to "1".
 * NetCallback's success and failure cast the reply to GenralParam and hand it to the typed
 * handlers.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Handles the add-favourite response for one goods row. Both outcomes dismiss the progress dialog.
 */
class SecondNoticeCallback implements NetCallback {
    final HomeFragment homeFragment;

    private final Button unfavoriteButton;
    private final Button favoriteButton;
    private final GoodsArray goods;

    /**
     * The argument order is favourite button, then unfavourite button; swapping them at the call
     * site would invert the row's visible state.
     */
    SecondNoticeCallback(HomeFragment homeFragment, Button favoriteButton, Button unfavoriteButton, GoodsArray goods) {
        this.homeFragment = homeFragment;
        this.favoriteButton = favoriteButton;
        this.unfavoriteButton = unfavoriteButton;
        this.goods = goods;
    }

    /**
     * On success, swaps the buttons and sets the local flag to "1" so the row keeps its state when
     * rebound. The server message is shown as a toast.
     */
    public boolean onFavoriteAdded(String url, GenralParam object, AjaxStatus status) {
        homeFragment.progressDialogDissmiss();
        // 收藏成功
        // 更换点击
        favoriteButton.setVisibility(View.GONE);
        unfavoriteButton.setVisibility(View.VISIBLE);
        goods.setIsFavorite("1");
        // The reply must be non-null here, since its message is read directly.
        homeFragment.showShortToast(object.getMessage());
        return false;
    }

    /**
     * On failure, the buttons and the flag are left unchanged.
     */
    public boolean onFavoriteAddFailed(String url, GenralParam object, AjaxStatus status) {
        homeFragment.progressDialogDissmiss();
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        // A null reply passes the cast and is ignored by the failure handler.
        return onFavoriteAddFailed(url, (GenralParam) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onFavoriteAdded(url, (GenralParam) object, status);
    }

}
