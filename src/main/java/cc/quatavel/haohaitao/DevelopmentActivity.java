/*
 * Shows a web page screen: the layout's web view is found and loaded with the mobile base URL from
 * the application plus index.html and a mobileType=1 query.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

public class DevelopmentActivity extends BaseActivity {
	
	private WebView webView;
	  @SuppressLint("SimpleDateFormat") @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.development);
	        
	        webView = (WebView)findViewById(R.id.forum_context);
	        webView.loadUrl(application.getMobileUrl()+"index.html?mobileType=1");
	    }
}
