/*
 * Tap handler for a PhotoView page in the image viewer. Any single tap on the photo finishes the
 * viewer activity, and the tap coordinates are ignored.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.View;

import com.obsatia.mylibrary.widget.imageview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final ImagePagerAdapter adapter;

    @Override
    public void onPhotoTap(View view, float x, float y) {
        adapter.activity.finish();
    }

    PhotoTapListener(ImagePagerAdapter imagePagerAdapter) {
        this.adapter = imagePagerAdapter;
    }
}
