/*
 * Renders an article into WebArticleStyle1Activity's WebView the same way WebArticleCallback does.
 * It dismisses the progress dialog, adds a width-limiting style to each img tag, turns on
 * JavaScript and zoom, and loads the result as UTF-8 HTML.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.Article;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class WebArticleStyle1Callback extends NetSuccessCallback {
    final WebArticleStyle1Activity activity;

    WebArticleStyle1Callback(WebArticleStyle1Activity webarticlestyle1activity) {
        super();
        activity = webarticlestyle1activity;
    }

    public boolean showArticle(String s, Article article, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        // The pattern is case-sensitive: <img alt="b"> gains the style attribute right after the
        // tag name, but an uppercase <IMG tag is not changed.
        String s1 = article.getContent().replaceAll("<img", "<img style=\"max-width: 100%; width: auto; height: auto;\"");
        activity.webView.getSettings().setJavaScriptEnabled(true);
        // Zoom controls are hidden here, yet built-in zoom and zoom support are enabled below,
        // which leaves pinch zoom without on-screen buttons.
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
