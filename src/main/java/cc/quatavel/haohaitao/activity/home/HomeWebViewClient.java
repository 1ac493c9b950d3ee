/*
 * WebViewClient for the home banner web view. No navigation happens inside the view: a URL that
 * UrlNavigator.routeUrl does not handle opens in WebActivity, with the URL as the value extra.
 * Every page start first calls the fragment's initUser.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.util.UrlNavigator;

class HomeWebViewClient extends WebViewClient {

	final IndexFrameAdvCallback parent;
	
	HomeWebViewClient(IndexFrameAdvCallback parent){
		this.parent = parent;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		if (!UrlNavigator.routeUrl(url, parent.fragment.context, false)) {
            Intent i = new Intent(parent.fragment.context, WebActivity.class);
    		i.putExtra("cc.quatavel.haohaitaovalue", url);
    		parent.fragment.context.startActivity(i);
        }
		// Returning true tells the WebView the load was handled, so it never navigates by itself.
		return true;
	}
	
	@Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		parent.fragment.initUser();
        super.onPageStarted(view, url, favicon);
    }
}
