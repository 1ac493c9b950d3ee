/*
 * Handles a successful store-comment submission. It marks the shared order's store as commented,
 * swaps the rating form for the done marker and shows the server's message. If the application
 * then reports all goods commented, the activity finishes with RESULT_OK and an empty intent.
 */
package cc.quatavel.haohaitao.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class StoreCommentCallback extends NetSuccessCallback {
	final OrderStoreEvaluationActivity activity;

	@Override
	public boolean success(String url, Object result, AjaxStatus status) {
		return handleCommentResult(url, ((GenralParam) result), status);
	}

	StoreCommentCallback(OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	public boolean handleCommentResult(String url, GenralParam result, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// Updates the application-held order so later reads of it see the store as rated.
		activity.application.getOrderArray().setStoreCommented("1");
		activity.storeEvaluationLayout.setVisibility(View.GONE);
		activity.statusButton.setVisibility(View.VISIBLE);
		if (activity.application.isAllGoodsCommented()) {
			Intent data = new Intent();
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
		// The toast is shown even when finish has just been called above.
		activity.showShortToast(result.getMessage());
		return false;
	}
}
