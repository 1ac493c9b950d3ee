/*
 * Tracks page loads in the HomeWebFragment web view and decides which link taps stay in it.
 * Starting a page sets the fragment's errorCount to 3, and each finish or error lowers it by one;
 * an error also swaps the page for the notice panel. shouldOverrideUrlLoading applies the same
 * network and errorCount check as reloadWeb before routing the URL.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.quatavel.haohaitao.util.UrlNavigator;

import com.obsatia.mylibrary.util.DeviceUtil;

class HomeWebViewClient2 extends WebViewClient {
	final HomeWebFragment fragment;
	HomeWebViewClient2(HomeWebFragment homeWebFragment) {
	fragment=homeWebFragment;	
	}
	
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view,url);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view,url);  
		// A finished load also ends any pull-down refresh in progress.
		fragment.pullWebView.onPullDownRefreshComplete();
		System.out.println("onPageFinished");
		fragment.errorCount --;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		System.out.println("PageStarted");
		fragment.errorCount = 3;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		System.out.println("onReceivedError");
		fragment.pullWebView.setVisibility(View.GONE);
		fragment.noticeLayout.setVisibility(View.VISIBLE);
		fragment.errorCount --;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		System.out.println("url"+url);
		System.out.println("shouldOverrideUrlLoading");
		if (DeviceUtil.isNetworkAvailable(fragment.context)){
			if(fragment.errorCount!=0){
				fragment.pullWebView.setVisibility(View.VISIBLE);
				fragment.noticeLayout.setVisibility(View.GONE);
			}
			else{
				fragment.pullWebView.setVisibility(View.GONE);
				fragment.noticeLayout.setVisibility(View.GONE);
			}
		} else {
			fragment.noticeLayout.setVisibility(View.VISIBLE);
			fragment.pullWebView.setVisibility(View.GONE);
			fragment.errorCount = 1;
			// Returning true cancels the navigation while offline and leaves the notice panel
			// showing.
			return true;
		}
		// The page's own current URL is left to the WebView; any other link goes to
		// UrlNavigator.routeUrl, whose result decides whether the WebView still loads it.
		if(view.getUrl().equals(url)) return false;
		else return UrlNavigator.routeUrl(url,fragment.context,false);
	}
}
