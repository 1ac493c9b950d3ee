/*
 * Network callback for the start-image request. Success stores the parsed StartImage on the
 * loading activity, which later passes it on as an extra; failure leaves the existing value
 * untouched. The generic callbacks cast the result and forward it to the typed handlers, which
 * both return false.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.StartImage;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class StartImageCallback implements NetCallback{

	final LoadingActivity activity;
	
	StartImageCallback(LoadingActivity activity){
		
		this.activity = activity;
	}
	
	
	public boolean onStartImageSuccess (String url, StartImage object,
			AjaxStatus status){
		
		
		activity.startImage = object;
		
		
		return false;
	}
	
	public boolean onStartImageFailure(String url, StartImage object,
			AjaxStatus status){

		return false;
	}
	


	@Override
	public boolean failure(String url, Object object, AjaxStatus status) {
		
		
		return onStartImageFailure(url, (StartImage)object, status);
	
	}

	@Override
	public boolean success(String url, Object object, AjaxStatus status) {
		
		
		return onStartImageSuccess(url, (StartImage)object, status);
	}

}
