/*
 * Finishes a purchase-consulting submission once the request succeeds. The progress dialog is
 * dismissed, the message from the server's GenralParam reply is shown as a short toast, and the
 * consulting screen is closed.
 */
package cc.quatavel.haohaitao.activity.buy;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 采购咨询提交回调
 *
 */
class PurchaseConsultingCallback extends NetSuccessCallback {
	final BuyPurchaseConsultingActivity activity;
	PurchaseConsultingCallback(final BuyPurchaseConsultingActivity activity) {
		this.activity = activity;
	}
	public boolean handleFailure(String url, GenralParam json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(json.getMessage());
		activity.finish();
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return handleFailure(url, (GenralParam)json, status);
	}
}
