/*
 * Chrome client for WebActivity whose three overrides, for JavaScript alerts, loading progress and
 * page titles, each just call the WebChromeClient default.
 */
package cc.quatavel.haohaitao;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebViewChromeClient(WebActivity webactivity) {
        super();
        activity = webactivity;
    }

    public boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult) {
        return super.onJsAlert(webview, s, s1, jsresult);
    }

    public void onProgressChanged(WebView webview, int i) {
        super.onProgressChanged(webview, i);
    }

    public void onReceivedTitle(WebView webview, String s) {
        super.onReceivedTitle(webview, s);
    }
}
