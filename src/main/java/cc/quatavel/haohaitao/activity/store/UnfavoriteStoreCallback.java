/*
 * Handles the reply to a request to unfavorite a store for StoreIndexActivity, mirroring
 * FavoriteStoreCallback. Success dismisses the progress dialog, shows the server message and
 * subtracts one from the shown favorite count. Failure inverts the favorite checkbox. No analytics
 * event is tracked here.
 */
package cc.quatavel.haohaitao.activity.store;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class UnfavoriteStoreCallback implements NetCallback {

	final StoreIndexActivity activity;

	UnfavoriteStoreCallback(StoreIndexActivity storeIndexActivity) {

		this.activity = storeIndexActivity;
	}

	public boolean onUnfavoriteSuccess(String url, GenralParam result,
			AjaxStatus status) {

		activity.progressDialogDissmiss();
		activity.showShortToast(result.getMessage());
		
		// The count text must parse as an integer, so "13" becomes "12".
		activity.favoriteNumText.setText((Integer.parseInt(activity.favoriteNumText.getText().toString()) - 1)+ "");
		
		return false;
	}

	@Override
	public boolean success(String url, Object result, AjaxStatus status) {

		return onUnfavoriteSuccess(url, (GenralParam) result, status);
	}

	public boolean onUnfavoriteFailed(String url, GenralParam result,
			AjaxStatus status) {

		// Inverts whatever state the checkbox shows when the failure arrives.
		activity.collectCheckBox.setChecked(!activity.collectCheckBox
				.isChecked());
		return false;
	}

	@Override
	public boolean failure(String url, Object result, AjaxStatus status) {

		return onUnfavoriteFailed(url, (GenralParam) result, status);
	}

}
