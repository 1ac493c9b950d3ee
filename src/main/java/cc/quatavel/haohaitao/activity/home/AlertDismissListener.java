/*
 * When the alert dialog closes, makes the home fragment's imgDlg visible again, reaching the
 * fragment through the owning IndexAlertCallback.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.DialogInterface;
import android.view.View;

class AlertDismissListener implements DialogInterface.OnDismissListener {

	final IndexAlertCallback parent;
	
	AlertDismissListener(IndexAlertCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		parent.homeFragment.imgDlg.setVisibility(View.VISIBLE);
	}

}
