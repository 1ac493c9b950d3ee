/*
 * After the server confirms a message deletion, dismisses the progress dialog, starts the list's
 * pull refresh so it reloads, and shows the server's message as a short toast.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.Toast;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class MessageDeleteCallback extends NetSuccessCallback<GenralParam> {
	
	final MessageAcivity activity;
	
	MessageDeleteCallback(MessageAcivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean success(String url, GenralParam object,
			AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.refreshListView.doPullRefreshing(true, 500);
		Toast.makeText(activity, object.getMessage(), Toast.LENGTH_SHORT).show();
		return false;
	}
}
