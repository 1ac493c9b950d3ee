/*
 * Handles the response to removing the store from favorites. Success dismisses the progress
 * dialog, shows the server message, lowers the displayed count by one, and sets the same result
 * extras as the add path. Failure inverts the collect checkbox. No tracking event is sent on this
 * path.
 */
package cc.quatavel.haohaitao.activity.store;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class FavoriteRemoveCallback implements NetCallback {

	final StoreDetailActivity activity;

	FavoriteRemoveCallback(StoreDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onCancelFavoriteSuccess(String url, GenralParam object,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(object.getMessage());
		// Parses the shown count and subtracts one, so "13" becomes "12".
		activity.numView.setText((Integer.parseInt(activity.numView.getText()
				.toString()) - 1) + "");
		Intent it = new Intent();
		// Uses the same keys and "1"/"0" encoding as the add callback, so a result from either
		// path has one format.
		if (activity.collectCheckBox.isChecked()) {
			it.putExtra("cc.quatavel.haohaitaois.favorite", "1");
		} else {
			it.putExtra("cc.quatavel.haohaitaois.favorite", "0");
		}
		it.putExtra("cc.quatavel.haohaitaofavorite.num", activity.numView.getText()
				.toString());
		activity.setResult(Activity.RESULT_OK, it);
		return false;
	}

	public boolean onCancelFavoriteFailed(String url, GenralParam object,
			AjaxStatus status) {
		// Only the checkbox is changed; the progress dialog stays open on this path.
		activity.collectCheckBox.setChecked(!activity.collectCheckBox
				.isChecked());
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onCancelFavoriteFailed(url, (GenralParam) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onCancelFavoriteSuccess(url, (GenralParam) object, status);
	}

}
