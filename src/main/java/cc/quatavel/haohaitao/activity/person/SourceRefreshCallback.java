/*
 * Success handler for a point update request: it closes the progress dialog, shows the server
 * message and calls doPullRefreshing(true, 500) on the list rather than editing pointList itself.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class SourceRefreshCallback extends NetSuccessCallback {
	final SourceAcivity activity;

	SourceRefreshCallback(SourceAcivity activity) {
		this.activity = activity;
	}

	public boolean handleUpdateResult(String url, GenralParam param,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.showShortToast(param.getMessage());
		activity.refreshListView.doPullRefreshing(true, 500);
		return false;
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		return handleUpdateResult(url, (GenralParam) object, status);
	}
}
