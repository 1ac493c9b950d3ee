/*
 * WebView client for WebActivity that tracks load progress in erreorCount, clears the share fields
 * on each page start, and routes in-page navigation. A link to a different URL gets a mobileType=1
 * parameter and is handled by UrlNavigator or loaded in the activity's WebView. When
 * isNetworkAvailable is false, the notice view is shown and the load is blocked.
 */
package cc.quatavel.haohaitao;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.quatavel.haohaitao.util.UrlNavigator;

import com.obsatia.mylibrary.util.DeviceUtil;
import com.obsatia.mylibrary.util.NetUtil;

class WebActivityWebViewClient extends WebViewClient{
	
	final WebActivity activity;
	
	WebActivityWebViewClient(WebActivity activity){ 
		
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url){
		
		super.onPageFinished(view, url);
		
		activity.setTitle(view.getTitle());
		
		activity.pwb.onPullDownRefreshComplete();	
		
		--activity. erreorCount;

		System.out.println("onPageFinished");
		
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon){
	
		super.onPageStarted(view, url, favicon);
		
	 	// Each start resets erreorCount to 3, and each finish or error subtracts one.
	 	// shouldOverrideUrlLoading compares it with zero to choose which views to show.
	 	activity.erreorCount = 3;
	 	
		System.out.println("onPageStarted");
	 	
		// Clears the share data so the share button does not reuse the previous page's title,
		// text, URL or image.
		activity.shareTitle = "";
    	
    	activity.shareText = "";
    	
    	activity.shareUrl = "";
    	
    	activity.shareImgUrl = "";
    	
    	activity.setSettingVisible(View.INVISIBLE);
		
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl){
		
		super.onReceivedError(view, errorCode, description, failingUrl);
		
        activity.pwb.setVisibility(View.GONE);
		
		activity.lNotice.setVisibility(View.VISIBLE);
		
		--activity.erreorCount;

		System.out.println("onPageFinished");
		
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		boolean flag = false;	
		
		if (DeviceUtil.isNetworkAvailable(activity.context)){
			
			if (activity.erreorCount != 0){
			
				activity.pwb.setVisibility(View.VISIBLE);
				
				activity.lNotice.setVisibility(View.GONE);
			
			}else {
				
				activity.pwb.setVisibility(View.GONE);
				
				activity.lNotice.setVisibility(View.GONE);
			
			}
			
        // Only a URL different from the current page is rewritten: a?x=1 becomes
        // a?x=1&mobileType=1, and a becomes a?mobileType=1. A query that already contains
        // mobileType=1 leaves flag false, so the WebView loads it itself.
        if(!view.getUrl().equals(url)) {
            if (NetUtil.isUrlContainParam(url)) {
                if (!url.contains("mobileType=1")) {
                    url += "&mobileType=1";
                    if (!UrlNavigator.routeUrl(url, activity.context, true)) {
                        activity.wb.loadUrl(url);
                        System.out.println("url" + url);
                    }
                    flag = true;
                }
            } else {
                url += "?mobileType=1";
                if (!UrlNavigator.routeUrl(url, activity.context, true)) {
                    activity.wb.loadUrl(url);
                    System.out.println("url" + url);
                }
                flag = true;
            }
        }
			
		}else {
			
			activity.lNotice.setVisibility(View.VISIBLE);
			
			activity.pwb.setVisibility(View.GONE);
				
			// Returning true stops the WebView from loading the link when no network is reported.
			flag = true;
			
		}
			
		return flag;
		
	}

}
