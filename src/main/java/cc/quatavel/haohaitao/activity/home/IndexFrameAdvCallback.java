/*
 * Handles the reply to a request for an IndexFrameAdv object on behalf of a HomeFragment by
 * driving the fragment's web view and image view. When the reply's disable value is 0, it
 * configures and loads the web view, starts an image load into the image view, and then shows one
 * of the two according to the fragment's isWebViewShow flag. Any other value hides both views.
 * Both callbacks return false.
 */
package cc.quatavel.haohaitao.activity.home;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;

import cc.quatavel.haohaitao.define.IndexFrameAdv;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.obsatia.mylibrary.net.NetCallback;

class IndexFrameAdvCallback implements NetCallback<IndexFrameAdv> {

	/**
	 * Owner of the views and flags read and changed here.
	 */
	final HomeFragment fragment;
	
	IndexFrameAdvCallback(HomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public boolean failure(String url, IndexFrameAdv object,
			AjaxStatus status) {
		return false;
	}

	@Override
	public boolean success(String url, IndexFrameAdv object,
			AjaxStatus status) {
		if(object.getDisable() == 0){
			
			fragment.wb.setVisibility(View.VISIBLE);
			fragment.imgWb.setVisibility(View.GONE);
			
			fragment.wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			fragment.wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			fragment.wb.getSettings().setJavaScriptEnabled(true);
			// Page scripts can call the fragment's exposed methods under the name "activity".
			fragment.wb.addJavascriptInterface(fragment, "activity");
			fragment.wb.setBackgroundColor(Color.TRANSPARENT);
			fragment.wb.getSettings().setDomStorageEnabled(true);
			fragment.wb.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); //设置缓冲大小，我设的是8M
			String cacheDirPath = fragment.context.getCacheDir().getAbsolutePath();
			fragment.wb.getSettings().setAppCachePath(cacheDirPath);
			fragment.wb.getSettings().setAllowFileAccess(true);
			fragment.wb.getSettings().setAppCacheEnabled(true);
			
			// A request URL containing "shop.example" loads the fixed production page; any other
			// loads the same path under the application's test URL.
			if (url.contains("shop.example"))
				fragment.wb.loadUrl("https://m.shop.example/activity/activity_nav.html");
			else 
				fragment.wb.loadUrl(fragment.application.getTestUrl() + "activity/activity_nav.html");
			fragment.wb.setWebViewClient(new HomeWebViewClient(this));
			
			BitmapAjaxCallback abc = new HomeImageCallback(this);
			abc.url(fragment.application.getExtraInfo() + object.getImage()).memCache(true).fileCache(true);
			fragment.aq.id(fragment.imgWb).image(abc);
			
			// This replaces the visibility set earlier, so only isWebViewShow decides which view
			// ends up shown.
			if(fragment.isWebViewShow){
				fragment.wb.setVisibility(View.VISIBLE);
				fragment.imgWb.setVisibility(View.GONE);
			}else{
				fragment.wb.setVisibility(View.GONE);
				fragment.imgWb.setVisibility(View.VISIBLE);
			}
		}
		else {
			fragment.wb.setVisibility(View.GONE);
			fragment.imgWb.setVisibility(View.GONE);
		}
		return false;
	}

}
