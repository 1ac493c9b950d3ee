/*
 * Supplies drawables for the img tags that Html.fromHtml meets while parsing article content. Each
 * source address is prefixed with the application's extra-info string. If that address is already
 * in the AQuery file cache, the file is loaded directly. Otherwise a background download starts
 * through ArticleImageCallback and the default product image is returned meanwhile. The chosen
 * drawable then gets bounds scaled to fit the screen width.
 */
package cc.quatavel.haohaitao;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;

import com.androidquery.util.AQUtility;

import java.io.File;
import java.net.URL;

class ArticleImageGetter implements Html.ImageGetter {
    final ArticleActivity activity;

    ArticleImageGetter(ArticleActivity articleactivity) {
        super();
        activity = articleactivity;
    }

    public Drawable getDrawable(String s) {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.product_default);

        try {
            // the download below caches the image under this same address
            String address = activity.application.getExtraInfo() + new URL(s);
            File cached = AQUtility.getCacheFile(AQUtility.getCacheDir(activity), address);
            if(cached.exists())
                drawable = Drawable.createFromPath(cached.getPath());
            else {
                ArticleImageCallback articleimagecallback = new ArticleImageCallback(this);
                articleimagecallback.url(address).memCache(true).fileCache(true);
                // A throwaway ImageView gives AQuery a target for the download. The result matters
                // only through the memory and file cache, which the next render reads.
                activity.aq.id(new ImageView(activity)).image(articleimagecallback);
            }
        }
        catch(Exception msgs) {
            // Any exception, such as a malformed source URL, makes this tag get null instead of
            // the placeholder.
            return null;
        }

        // scale up to 3.5x, but never wider than the screen
        float widthScaling = 3.5f;
        if(widthScaling * drawable.getIntrinsicWidth() >= activity.screenWidth)
            widthScaling = 1.0f*activity.screenWidth/drawable.getIntrinsicWidth();
        drawable.setBounds(0, 0, (int)(widthScaling * drawable.getIntrinsicWidth()), (int)(widthScaling * drawable.getIntrinsicHeight()));
        return drawable;
    }
}
