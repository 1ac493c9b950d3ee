/*
 * Works like the add path but for removing a favourite. On success the detail is marked not
 * favourited, its count drops by one, the count display is refreshed and the box is unchecked. On
 * failure the box is set back to checked. Both paths then copy the checkbox state and count text
 * to the application's views.
 */
package cc.quatavel.haohaitao.activity.show;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class FavoriteRemoveCallback implements NetCallback {
    final ShowDetailActivity activity;

    FavoriteRemoveCallback(ShowDetailActivity showDetailActivity) {
        activity = showDetailActivity;
    }

    public boolean onRemoveFavoriteSuccess(String url, GenralParam obj, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.showShortToast(obj.getMessage());
        activity.detail.setIsFavorite("0");
        activity.detail.setFavoriteNum(activity.detail.getFavoriteNum() - 1);
        activity.praiseCountText.setText(activity.detail.getIsFavorite());
        activity.updatePraiseCount();
        activity.praiseCheckBox.setChecked(false);
        // The copy comes after the activity's views change, so the application's views mirror the
        // final state.
        activity.application.getCheckBox().setChecked(activity.praiseCheckBox.isChecked());
        activity.application.getTextView().setText(activity.praiseCountText.getText().toString());
        return false;
    }

    public boolean onRemoveFavoriteFailure(String url, GenralParam obj, AjaxStatus status) {
        // Failure puts back the checked state a removal would have cleared and leaves the stored
        // count untouched.
        activity.praiseCheckBox.setChecked(true);
        activity.application.getCheckBox().setChecked(activity.praiseCheckBox.isChecked());
        activity.application.getTextView().setText(activity.praiseCountText.getText().toString());
        return false;
    }

    @Override
    public boolean failure(String url, Object obj, AjaxStatus status) {
        return onRemoveFavoriteFailure(url, (GenralParam) obj, status);
    }

    @Override
    public boolean success(String url, Object obj, AjaxStatus status) {
        return onRemoveFavoriteSuccess(url, (GenralParam) obj, status);
    }
}
