/*
 * Share SDK listener that carries a payload string and posts a notifier to AQuery's handler for
 * each result, so the page receives shareSuccess or shareFail with that payload instead of '-1'.
 * Cancel and error both map to shareFail, and the platform, action and result data are ignored.
 */
package cc.quatavel.haohaitao;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.androidquery.util.AQUtility;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener{
	
	final WebActivity activity;
	
	private final String payload;
	
	ShareResultListener(WebActivity activity, String payload){
		
		this.activity = activity;
		
		this.payload = payload;
	}


	@Override
	public void onCancel(Platform arg0, int arg1) {

		AQUtility.getHandler().post(new ShareCancelWithIdNotifier(this, payload));
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap arg2) {

		AQUtility.getHandler().post(new ShareCompleteWithIdNotifier(this, payload));
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		
		AQUtility.getHandler().post(new ShareErrorWithIdNotifier(this, payload));
	}

}
