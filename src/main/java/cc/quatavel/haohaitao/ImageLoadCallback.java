/*
 * Wraps an AQuery bitmap load so an optional BitmapFilter learns the outcome. On HTTP 200 the base
 * callback sets the image and the filter's accept receives the bitmap. Any other status skips the
 * base callback and only calls the filter's isAvailable.
 */
package cc.quatavel.haohaitao;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cc.quatavel.haohaitao.util.BitmapFilter;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class ImageLoadCallback extends BitmapAjaxCallback {
    final BaseActivity activity;
    /**
     * May be null. Then a success behaves like a plain BitmapAjaxCallback and any other status
     * does nothing.
     */
    private final BitmapFilter listener;

    ImageLoadCallback(BaseActivity baseactivity, BitmapFilter bitmapfilter) {
        super();
        activity = baseactivity;
        listener = bitmapfilter;
    }

    public void callback(String s, ImageView imageview, Bitmap bitmap, AjaxStatus ajaxstatus) {
        if(ajaxstatus.getCode() == 200) {
            super.callback(s, imageview, bitmap, ajaxstatus);
            if(listener != null)
                listener.accept(bitmap);
        } else {
            if(listener != null)
                listener.isAvailable();
        }
    }
}
