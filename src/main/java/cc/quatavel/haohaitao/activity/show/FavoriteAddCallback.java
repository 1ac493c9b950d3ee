/*
 * Applies an add-favorite result to ShowDetailActivity and to the checkbox and text view held by
 * the application object. On success the detail is marked favourited, its count rises by one, the
 * count display is refreshed and the box is checked. On failure the box is unchecked. Both paths
 * then copy the activity's checkbox state and count text to the application's views so the two
 * match.
 */
package cc.quatavel.haohaitao.activity.show;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class FavoriteAddCallback implements NetCallback {
    final ShowDetailActivity activity;

    FavoriteAddCallback(ShowDetailActivity showDetailActivity) {
        activity = showDetailActivity;
    }

    public boolean onAddFavoriteSuccess(String url, GenralParam obj, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.showShortToast(obj.getMessage());
        activity.detail.setIsFavorite("1");
        activity.detail.setFavoriteNum(1 + activity.detail.getFavoriteNum());
        activity.praiseCountText.setText(activity.detail.getIsFavorite());
        activity.updatePraiseCount();
        activity.praiseCheckBox.setChecked(true);
        // This copy runs only after the activity's own views are set, so the application's views
        // receive the final state.
        activity.application.getCheckBox().setChecked(activity.praiseCheckBox.isChecked());
        activity.application.getTextView().setText(activity.praiseCountText.getText().toString());
        return false;
    }

    public boolean onAddFavoriteFailure(String url, GenralParam obj, AjaxStatus status) {
        activity.praiseCheckBox.setChecked(false);
        activity.application.getCheckBox().setChecked(activity.praiseCheckBox.isChecked());
        activity.application.getTextView().setText(activity.praiseCountText.getText().toString());
        return false;
    }

    @Override
    public boolean failure(String url, Object obj, AjaxStatus status) {
        return onAddFavoriteFailure(url, (GenralParam) obj, status);
    }

    @Override
    public boolean success(String url, Object obj, AjaxStatus status) {
        return onAddFavoriteSuccess(url, (GenralParam) obj, status);
    }
}
