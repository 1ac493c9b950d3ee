/*
 * Version-check callback for the loading screen. It picks the first version entry of type "0" and
 * shows an update dialog when that entry's number exceeds the installed version code. Otherwise it
 * marks the version request finished and calls checkAndNavigate. Failure takes the same finishing
 * path, so only the update dialog holds back navigation from here.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.Version;
import cc.quatavel.haohaitao.define.VersionArray;
import cc.quatavel.haohaitao.popup.VersionDialog;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.AppUtil;

class VersionCheckCallback implements NetCallback{

	final LoadingActivity activity;
	
	VersionCheckCallback(LoadingActivity activity){
		
		this.activity = activity;
	}

	
	public boolean onVersionSuccess(String url, Version object,
			AjaxStatus status) {
		
		
		VersionArray version = null;
		
		int len = object.getVersionArray().length;
		
		for (int i=0; i<len; i++){

			if (object.getVersionArray()[i].getVersionType().equals("0")){
				
				version = object.getVersionArray()[i];
				
				break;
			}
		}
		
		if (version == null){
			
			// Having no entry of type "0" counts as being up to date.
			activity.versionRequestFinished = true;
			
			activity.checkAndNavigate();
		
		}else {
			
			// For example, entry 12 against installed code 10 shows the dialog and leaves
			// versionRequestFinished unset, while 10 against 10 proceeds.
			if (version.getVersionNo() > AppUtil.getVersionCode(activity)){
			
				VersionDialog versionDialog =  new VersionDialog();
				
				versionDialog.showVersionDialog(activity, version);
				
				versionDialog.showDialog();
								
			}else {
				
				activity.versionRequestFinished = true;
				
				activity.checkAndNavigate();
			
			}
		}
		
		
		return false;
	}

	
	public boolean onVersionFailure(String url, Version object,
			AjaxStatus status) {

		activity.versionRequestFinished = true;
		
		activity.checkAndNavigate();
		
		return false;
	}


	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {

		return onVersionFailure(url, (Version)object, status);
	}


	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		
		return onVersionSuccess(url, (Version)object, status);
	}

}
