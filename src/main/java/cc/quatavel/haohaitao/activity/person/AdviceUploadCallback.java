/*
 * Receives the reply to a successful upload for AdviceActivity. success hands off to handleUpload,
 * which dismisses the activity's progress dialog and writes the URL from the Upload response into
 * the activity's pictureUrl field.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Upload;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AdviceUploadCallback extends NetSuccessCallback<Upload> {
	
	final AdviceActivity activity;
	
	AdviceUploadCallback(AdviceActivity activity){
		this.activity = activity;
	}
	
    public boolean handleUpload(String url, Upload json, AjaxStatus status) {
    	activity.progressDialogDissmiss();
    	// Overwrites any earlier value, so after several uploads only the most recent URL is kept.
    	activity.pictureUrl = json.getUrl();
    	return false;
    }

    @Override
    public boolean success(String url, Upload json, AjaxStatus status) {
    	return handleUpload(url, json, status);
    }
}
