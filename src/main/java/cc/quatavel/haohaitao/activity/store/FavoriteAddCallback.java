/*
 * Handles the response to adding the store to favorites. Success dismisses the progress dialog,
 * shows the server message, raises the displayed count by one, sets the activity result to the
 * collect state and new count, and records a collect event. Failure inverts the collect checkbox.
 * The generic entry points cast the payload to GoodDetail and delegate.
 */
package cc.quatavel.haohaitao.activity.store;

import android.app.Activity;
import android.content.Intent;

import cc.quatavel.haohaitao.define.GoodDetail;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.DplusScene;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class FavoriteAddCallback implements NetCallback {

	final StoreDetailActivity activity;

	FavoriteAddCallback(StoreDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onFavoriteSuccess(String url, GoodDetail object,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(object.getMessage());
		// The count is parsed from the text on screen, so "12" becomes "13". Text that is not an
		// integer makes parseInt throw.
		activity.numView.setText((Integer.parseInt(activity.numView.getText()
				.toString()) + 1) + "");
		Intent it = new Intent();
		// The result encodes the checkbox state as "1" or "0" and also carries the updated count
		// text.
		if (activity.collectCheckBox.isChecked()) {
			it.putExtra("cc.quatavel.haohaitaois.favorite", "1");
		} else {
			it.putExtra("cc.quatavel.haohaitaois.favorite", "0");
		}
		it.putExtra("cc.quatavel.haohaitaofavorite.num", activity.numView.getText()
				.toString());
		// A later setResult before the activity finishes replaces this intent.
		activity.setResult(Activity.RESULT_OK, it);
		HashMap param = new HashMap();
		param.put("store", activity.storeDetail.getStoreName());
		DplusScene.trackCollect(param);
		return false;
	}

	public boolean onFavoriteFailed(String url, GoodDetail object,
			AjaxStatus status) {
		// Only the checkbox is touched here; the progress dialog and the count stay as they are.
		activity.collectCheckBox.setChecked(!activity.collectCheckBox
				.isChecked());
		return false;
	}

	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		return onFavoriteFailed(url, (GoodDetail) object, status);
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return onFavoriteSuccess(url, (GoodDetail) object, status);
	}

}
