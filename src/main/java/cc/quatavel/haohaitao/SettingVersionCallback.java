/*
 * Handles the settings screen's version-check response. It dismisses the progress dialog and takes
 * the first version entry whose type is "0". If that entry's number exceeds the installed version
 * code it shows an update dialog, and otherwise it shows a toast. The generic success and failure
 * callbacks cast the result to Version and forward it to the typed handlers.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.Version;
import cc.quatavel.haohaitao.define.VersionArray;
import cc.quatavel.haohaitao.popup.VersionDialog;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.AppUtil;

class SettingVersionCallback implements NetCallback{

	final SettingActivity activity;
	
	SettingVersionCallback(SettingActivity activity){
		
		this.activity = activity;
	}
	

	public boolean onSettingVersionSuccess(String url, Version object,
			AjaxStatus status) {
		
		activity.progressDialogDissmiss();
		
		VersionArray version = null;
		
		int len = object.getVersionArray().length;
		
		for (int i=0; i<len; i++){

			// Breaks at the first match, so later entries of type "0" are ignored. If no entry
			// matches, nothing further is shown.
			if (object.getVersionArray()[i].getVersionType().equals("0")){
				
				version = object.getVersionArray()[i];
				
				break;
			}
		}

	
		if (version != null){
			
			// For example, entry 12 against installed code 10 opens the dialog, while 10 against
			// 10 shows the toast.
			if (version.getVersionNo() > AppUtil.getVersionCode(activity)){
			
				VersionDialog versionDialog =  new VersionDialog();
				
				versionDialog.showVersionDialog(activity, version);
				
				versionDialog.showDialog();
								
			}else {
				
				activity.showShortToast(activity.getResources().getString(R.string.toast_version));
			
			}
		}
		
		
		return false;
	}

	
	public boolean onSettingVersionFailure(String url, Version object,
			AjaxStatus status) {

		activity.showShortToast(activity.getResources().getString(R.string.toast_version));
		
		return false;
	}


	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {

		return onSettingVersionFailure(url, (Version)object, status);
	}


	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		
		return onSettingVersionSuccess(url, (Version)object, status);
	}

}
