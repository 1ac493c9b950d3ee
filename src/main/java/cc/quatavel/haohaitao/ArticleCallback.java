/*
 * Handles a successful article response by closing the progress dialog, storing the Article on the
 * activity, and rendering its HTML content into introView. The activity's imageGetter supplies the
 * drawables for the inline images.
 */
package cc.quatavel.haohaitao;

import android.text.Html;

import cc.quatavel.haohaitao.define.Article;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class ArticleCallback extends NetSuccessCallback {
    final ArticleActivity activity;

    ArticleCallback(ArticleActivity articleactivity) {
        super();
        activity = articleactivity;
    }

    public boolean showArticle(String s, Article article, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        // Kept on the activity so ArticleImageCallback can parse the same content again once an
        // image download finishes.
        activity.article = article;
        activity.introView.setText(Html.fromHtml(article.getContent(), activity.imageGetter, null));
        return false;
    }

    @Override
    public boolean success(String s, Object o, AjaxStatus ajaxstatus) {
        return showArticle(s, (Article) o, ajaxstatus);
    }
}
