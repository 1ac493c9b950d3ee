/*
 * Runs when an inline article image download completes. On HTTP 200 it lets the base bitmap
 * callback finish, then renders the stored article HTML again so the image getter can pick up the
 * newly cached file.
 */
package cc.quatavel.haohaitao;

import android.graphics.Bitmap;
import android.text.Html;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class ArticleImageCallback extends BitmapAjaxCallback {
    final ArticleImageGetter imageGetter;

    ArticleImageCallback(ArticleImageGetter articleimagegetter) {
        super();
        imageGetter = articleimagegetter;
    }

    public void callback(String s, ImageView imageview, Bitmap bitmap, AjaxStatus ajaxstatus) {
        if(ajaxstatus.getCode() == 200) {
            super.callback(s, imageview, bitmap, ajaxstatus);
            // Parsing the whole content again makes ArticleImageGetter run for every img tag, and
            // this time it finds this image in the file cache. A non-200 status does nothing, so
            // the placeholder stays.
            imageGetter.activity.introView.setText(Html.fromHtml(imageGetter.activity.article.getContent(), imageGetter.activity.imageGetter, null));
        }
    }
}
