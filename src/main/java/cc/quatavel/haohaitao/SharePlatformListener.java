/*
 * Share SDK listener for ShareClickListener's popup. It posts each result to AQuery's handler so
 * the WebView call runs there, sending shareSuccess('-1') on completion and shareFail('-1') on
 * both cancel and error. The platform, action code and result data are ignored.
 */
package cc.quatavel.haohaitao;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.androidquery.util.AQUtility;

import java.util.HashMap;

class SharePlatformListener implements PlatformActionListener{
	
	final ShareClickListener owner;
	
	SharePlatformListener(ShareClickListener owner){
		
		this.owner = owner;
	}


	@Override
	public void onCancel(Platform arg0, int arg1) {

		
		AQUtility.getHandler().post(new ShareCancelNotifier(this));
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap arg2) {

		AQUtility.getHandler().post(new ShareCompleteNotifier(this));
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		
		AQUtility.getHandler().post(new ShareErrorNotifier(this));
	}

}
