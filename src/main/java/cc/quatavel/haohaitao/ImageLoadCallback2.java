/*
 * Bitmap callback used by BaseFragment.requestPic that reports each load's outcome to an optional
 * BitmapFilter.
 */
package cc.quatavel.haohaitao;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cc.quatavel.haohaitao.util.BitmapFilter;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class ImageLoadCallback2 extends BitmapAjaxCallback{
    final BaseFragment fragment;

    private final BitmapFilter listener;
    ImageLoadCallback2(final BaseFragment baseFragment, final BitmapFilter listener){
        this.fragment=baseFragment;
        this.listener=listener;

    }

    @Override
    public void callback(String url, ImageView imageView, Bitmap bm, AjaxStatus status) {
        // Only HTTP 200 runs the superclass handling and then calls accept with the bitmap; any
        // other status skips the superclass entirely and calls isAvailable instead.
        if(status.getCode()==200){
            super.callback(url,imageView, bm, status);
            // A null listener is allowed and simply skipped on both paths.
            if(listener!=null){
                listener.accept(bm);
            }

        }else{
            if(listener!=null){
                listener.isAvailable();
            }
        }

    }
}
