/*
 * Dialog callback on the order detail screen. It closes its dialog and then either opens QQ
 * through IntentUtil or shows a toast built from a fixed number and the store's QQ taken from the
 * loaded order detail.
 */
package cc.quatavel.haohaitao.activity.order;

import android.widget.Toast;

import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;
import com.obsatia.mylibrary.util.IntentUtil;

/**
 * Offers contact through QQ, with a toast as the fallback when the QQ app is not installed.
 */
class CancelOrderConfirmListener implements DialogCallback {

	final OrderDetailActivity activity;
	private final CommonDialog dialog;

	@Override
	public boolean callback() {
		// The dialog is closed before the jump or the toast, in both branches.
		dialog.closeDialog();
		if(IntentUtil.isInstallByread("com.tencent.mobileqq")){
        	IntentUtil.jumpToQQ("100000001", activity.context);
		}else{
			// activity.orderDetail must already be loaded, since its store QQ is read here.
			Toast.makeText(activity.context, "100000001" + activity.orderDetail.getStoreQQ(), 5000).show();
		}
		return false;
	}

	CancelOrderConfirmListener(OrderDetailActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
