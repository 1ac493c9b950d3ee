/*
 * WebViewClient subclass that stores its CordovaWebActivity and overrides none of WebViewClient's
 * methods.
 */
package cc.quatavel.haohaitao.activity.web;

import android.webkit.WebViewClient;

/**
 * Web view client of CordovaWebActivity: pages opened from the H5 page stay in its web view.
 */
class CordovaWebViewClient extends WebViewClient {

	final CordovaWebActivity activity;

	CordovaWebViewClient(CordovaWebActivity activity) {
		this.activity = activity;
	}
}
