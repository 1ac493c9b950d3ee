/*
 * Handles a saved product evaluation. It dismisses the progress dialog, shows the server message,
 * marks the evaluated good as commented in the order held by the application, and then closes the
 * screen.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class GoodEvaluationSuccessCallback extends NetSuccessCallback {
	final OrderGoodEvaluationActivity activity;

	GoodEvaluationSuccessCallback(OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	public boolean onEvaluationSaved(String url, GenralParam json,
			AjaxStatus status) {

		activity.progressDialogDissmiss();
		activity.showShortToast(json.getMessage());

		// The good's index comes from the launching intent; a missing extra falls back to 0, the
		// first good.
		activity.application.getOrderArray().getGoodsArray()[activity
				.getIntent()
				.getIntExtra(
						"cc.quatavel.haohaitaogood.index", 0)] // 将评价标记
				.setGoodsCommented("1");
		activity.finish();

		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onEvaluationSaved(url, (GenralParam) json, status);
	}
}
