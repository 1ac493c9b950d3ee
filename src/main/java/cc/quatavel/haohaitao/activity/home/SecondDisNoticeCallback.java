/*
 * Turns the reply to a remove-favourite request into UI changes for one goods row. NetCallback's
 * success and failure cast the reply to GenralParam and pass it to the two typed handlers. Each
 * instance is therefore bound to one row's buttons and goods entry, and to one request.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

/**
 * Handles the remove-favourite response for one goods row. Both outcomes dismiss the progress
 * dialog.
 */
class SecondDisNoticeCallback implements NetCallback {
    final HomeFragment homeFragment;

    private final Button unfavoriteButton;
    private final Button favoriteButton;
    private final GoodsArray goods;

    /**
     * Both buttons and the goods entry belong to the same row, and the success handler changes all
     * three together.
     */
    SecondDisNoticeCallback(HomeFragment homeFragment, Button favoriteButton, Button unfavoriteButton, GoodsArray goods) {
        this.homeFragment = homeFragment;
        this.favoriteButton = favoriteButton;
        this.unfavoriteButton = unfavoriteButton;
        this.goods = goods;
    }

    /**
     * On success, restores the favourite button and sets the local flag to "0" so the row keeps
     * its state when rebound. The server message is shown as a toast.
     */
    public boolean onFavoriteRemoved(String url, GenralParam object, AjaxStatus status) {
        homeFragment.progressDialogDissmiss();
        favoriteButton.setVisibility(View.VISIBLE);
        unfavoriteButton.setVisibility(View.GONE);

        // 取消收藏
        goods.setIsFavorite("0");
        // The reply must be non-null on success, since its message is read directly.
        homeFragment.showShortToast(object.getMessage());

        return false;
    }

    /**
     * On failure, the buttons and the flag are left unchanged.
     */
    public boolean onFavoriteRemoveFailed(String url, GenralParam object, AjaxStatus status) {
        homeFragment.progressDialogDissmiss();
        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        // A null reply casts without error and reaches the failure handler, which does not read
        // it.
        return onFavoriteRemoveFailed(url, (GenralParam) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onFavoriteRemoved(url, (GenralParam) object, status);
    }

}
