/*
 * Chrome client for the HomeWebFragment web view. Its alert and progress hooks only delegate to
 * WebChromeClient, so both get the platform default handling.
 */
package cc.quatavel.haohaitao.activity.home;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HomeWebChromeClient extends WebChromeClient {
	final HomeWebFragment fragment;
	HomeWebChromeClient(HomeWebFragment homeWebFragment) {
		fragment=homeWebFragment;
	}

	@Override
	public boolean onJsAlert(final WebView view,final String url, final String message, final JsResult result) {
		return super.onJsAlert(view,url, message, result);
	}

	@Override
	public void onProgressChanged(WebView view,final int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

}
