/*
 * Success handler for the advice submission: it closes the progress dialog, shows the server's
 * message as a toast and closes AdviceActivity.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AdviceSubmitCallback extends NetSuccessCallback {

	final AdviceActivity activity;
	
	AdviceSubmitCallback(AdviceActivity activity){
		this.activity = activity;
	}
	
	public boolean handleAdviceResult(String url, GenralParam object,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		// The toast is shown before finish and stays visible after the screen closes.
		activity.showShortToast(object.getMessage());
		activity.finish();
		return false;
	}
	
	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleAdviceResult(url, (GenralParam) object, status);
	}
}
