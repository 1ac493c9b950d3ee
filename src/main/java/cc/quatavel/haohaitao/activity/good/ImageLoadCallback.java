/*
 * Bitmap filter attached to one photo page. Whenever isAvailable is called, it puts the default
 * product drawable on that page's PhotoView and returns false.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.AbstractBitmapFilter;

import com.obsatia.mylibrary.widget.imageview.PhotoView;

class ImageLoadCallback extends AbstractBitmapFilter {

    final ImagePagerAdapter adapter;

    private final PhotoView photoView;

    @Override
    public boolean isAvailable() {
        photoView.setImageResource(R.drawable.product_default);
        return false;
    }

    ImageLoadCallback(ImagePagerAdapter imagePagerAdapter, PhotoView photoView1) {
        this.adapter = imagePagerAdapter;
        this.photoView = photoView1;
    }
}
