/*
 * On a successful article response, dismisses the progress dialog and styles every img tag so
 * images shrink to the page width. It then sets the activity's WebView up for JavaScript and zoom,
 * and loads the content as a UTF-8 HTML string.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.Article;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class WebArticleCallback extends NetSuccessCallback {
    final WebArticleActivity activity;

    WebArticleCallback(WebArticleActivity webarticleactivity) {
        super();
        activity = webarticleactivity;
    }

    public boolean showArticle(String s, Article article, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        // replaceAll takes a regular expression, and "<img" has no special characters, so each
        // literal lowercase occurrence matches. Example: <img src="a"> becomes <img
        // style="max-width: 100%; width: auto; height: auto;" src="a">, while <IMG is left
        // untouched.
        String s1 = article.getContent().replaceAll("<img", "<img style=\"max-width: 100%; width: auto; height: auto;\"");
        activity.webView.getSettings().setJavaScriptEnabled(true);
        // Built-in zoom is enabled below while its on-screen buttons stay hidden, so pinch
        // gestures are the only zoom control.
        activity.webView.getSettings().setDisplayZoomControls(false);
        activity.webView.getSettings().setCacheMode(2);
        activity.webView.getSettings().setBuiltInZoomControls(true);
        activity.webView.getSettings().setSupportZoom(true);
        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.loadDataWithBaseURL(null, s1, "text/html", "utf-8", null);
        activity.webView.getSettings().setDefaultFontSize(16);
        return false;
    }

    @Override
    public boolean success(String s, Object o, AjaxStatus ajaxstatus) {
        return showArticle(s, (Article) o, ajaxstatus);
    }
}
